package com.misano.epsy.ui.activity.unrestricted

import android.content.Context
import android.net.ConnectivityManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.crypto.tink.internal.s_2
import com.launchdarkly.sdk.android.J_2

/**
 * Runs one of two deferred tasks chosen by type. target, source and extra must have the types cast
 * for that branch, or run throws ClassCastException.
 */
class DelayedTaskRunnable : Runnable {
    val type: Int
    val target: Any?
    val source: Any?
    val count: Int
    val extra: Any?

    constructor(count: Int, type: Int, target: Any?, source: Any?, extra: Any?) {
        this.type = type
        this.target = target
        this.source = source
        this.count = count
        this.extra = extra
    }

    override fun run() {
        when (type) {
            // Titles cycle by count; for example, count 5 with 3 titles shows the title at index
            // 2.
            0 -> {
                (source as TipsPageListener).pageTitles.let { array ->
                    val resId = array[count % array.size]
                    (target as LaunchActivity).getString(resId).also { str ->
                        (extra as s_2).c.also { view ->
                            (view as TextView).text = str
                            // Animates alpha to 1 over 600 ms with ease-in-out.
                            view.animate()
                                .alpha(1f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setDuration(600)
                        }
                    }
                }
            }
            else -> {
                (source as u6.i_2).also { task ->
                    val attempts = count
                    (extra as Runnable).also { runnable ->
                        (target as z6.f_2).also { self ->
                            val guard = self.f
                            try {
                                (guard as A6.k_2).v(J_2(self.c, 29))
                                val activeNetworkInfo =
                                    (self.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                                        .activeNetworkInfo
                                // On a connected network, the task goes to self.a with the same
                                // attempt count and the fallback below is skipped.
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                    self.a(task, attempts)
                                    return
                                }
                                (guard as A6.k_2).v(
                                    androidx.media3.exoplayer.s_2(
                                        self,
                                        task,
                                        attempts
                                    )
                                )
                            } catch (exception: SynchronizationException) {
                                // On SynchronizationException the task is handed back with
                                // attempts increased by one, so 2 becomes 3.
                                self.d.a(task, attempts + 1, false)
                            } finally {
                                // The finally block runs extra on every path, including the early
                                // return when connected.
                                runnable.run()
                            }
                        }
                    }
                }
            }
        }
    }
}
