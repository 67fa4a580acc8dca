/*
 * Shows toasts one after another so each gets its full short duration. showingUntil marks, on the
 * uptime clock, when the current toast ends; queued messages wait in a deque, and showNext shows
 * them one by one at that time. The Now variants skip the queue and restart showingUntil. The
 * queue and showingUntil change only on the main thread, because enqueue and showNow repost calls
 * from other threads there first.
 */
package com.misano.epsy.ui.factory

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import toast.SeizureToaster
import java.util.ArrayDeque

/**
 * The app's toaster: shows one toast at a time. popToast and popErrorToast wait for the toast on
 * screen to end; the Now variants show at once. One instance per process, from [getInstance].
 */
open class Toaster protected constructor() : ToasterInterface {

    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<Pair<Context, String>>()
    /**
     * Uptime in ms at which the toast on screen ends; 0 at start, so isToastShowing is false until
     * the first toast.
     */
    private var showingUntil = 0L
    private var lastMenuShiftTimestamp = 0L

    override fun popToast(context: Context, type: ToasterType) {
        enqueue(context, context.getString(type.messageRes))
    }

    override fun popToastNow(context: Context, type: ToasterType) {
        showNow(context, context.getString(type.messageRes))
    }

    override fun popErrorToast(context: Context, messageText: String) {
        enqueue(context, messageText)
    }

    override fun popErrorToastNow(context: Context, messageText: String) {
        showNow(context, messageText)
    }

    override fun popErrorToastNowNoShadow(context: Context, messageText: String) {
        showNow(context, messageText)
    }

    override fun popHelpToast(context: Context, messageText: String) {
        enqueue(context, messageText)
    }

    override fun isToastShowing(): Boolean = SystemClock.uptimeMillis() < showingUntil

    /**
     * Needs no toast showing and at least 2000 ms of wall-clock time since the last shift; a shift
     * stamped at 10000 blocks until 12000.
     */
    override fun canShiftMenuButton(): Boolean =
        !isToastShowing() && System.currentTimeMillis() - lastMenuShiftTimestamp >= TOAST_DURATION_MS

    override fun setLastMenuShiftTimestamp(currentTimeMillis: Long) {
        lastMenuShiftTimestamp = currentTimeMillis
    }

    private fun enqueue(context: Context, message: String) {
        // Callers on other threads (Amplify DataStore's error handler) hand the toast to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { enqueue(context, message) }; return }
        if (!isToastShowing() && queue.isEmpty()) {
            showNow(context, message)
            return
        }
        // The application context is queued, so a toast that waits does not keep the caller's
        // activity referenced.
        queue.addLast(context.applicationContext to message)
        // Only one showNext is pending at a time; postAtTime takes the same uptime base as
        // showingUntil.
        handler.removeCallbacks(showNext)
        handler.postAtTime(showNext, showingUntil)
    }

    private val showNext: Runnable = Runnable {
        val next = queue.pollFirst() ?: return@Runnable
        showNow(next.first, next.second)
        if (queue.isNotEmpty()) {
            // showNow has just moved showingUntil 2000 ms on, so the next queued toast waits for
            // this one to end.
            handler.postAtTime(this.showNext, showingUntil)
        }
    }

    private fun showNow(context: Context, message: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { showNow(context, message) }; return }
        showingUntil = SystemClock.uptimeMillis() + TOAST_DURATION_MS
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** How long a short toast stays on screen. */
        const val TOAST_DURATION_MS = 2000L

        @JvmStatic
        fun getInstance(): Toaster = SeizureToaster.getInstance()
    }
}
