/*
 * Runs one of two deferred tasks chosen by type, where target, source, count and extra are cast to
 * different classes for each type.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.misano.epsy.databinding.ActivityLaunchBinding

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
            // Type 0 casts target to LaunchActivity, source to TipsPageListener and extra to the
            // launch binding. It picks a title by count modulo the array length, so count 4 with
            // three titles shows index 1, and the array must not be empty. The title view then
            // animates to full alpha over 600 ms.
            0 -> {
                (source as TipsPageListener).pageTitles.let { array ->
                    val resId = (array[count % array.size] as Number).toInt()
                    (target as LaunchActivity).getString(resId).also { str ->
                        (extra as ActivityLaunchBinding).launchTipsTitle.also { view ->
                            view.text = str
                            view.animate()
                                .alpha(1f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setDuration(600)
                        }
                    }
                }
            }
            // The Uploader's own upload step: its guard, network check, logging or rescheduling
            // with attempts + 1, and extra run last on every path.
            else -> {
                (target as Uploader).upload(source as TransportContext, count, extra as Runnable)
            }
        }
    }
}
