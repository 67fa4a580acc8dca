/*
 * Runs one of several deferred tasks, chosen by caseId, each of which casts the five untyped
 * constructor arguments to the types it needs, so an argument layout that does not match caseId
 * fails with ClassCastException when run. Case 0 flushes and releases an AudioTrack and then,
 * whatever happened, notifies a listener on its handler thread, opens a gate and counts down a
 * release counter shared through AudioTrackSink. Case 1 runs an action inside an optional trace
 * section and reports success or failure to two receivers. Cases 2 to 5 forward their arguments to
 * static helpers. Every other caseId captures a view hierarchy and hands it back through an
 * AtomicReference and a CountDownLatch.
 */
package app.dispatch2

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Trace
import android.view.View
import android.widget.ImageView

import com.amplifyframework.core.Consumer
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.storage.sqlite.SQLiteStorageAdapter
import com.google.android.gms.internal.mlkit_vision_face.M2_2
import com.garsavex.sdk.internal.Hx.c
import functions.Action
import kotlin.jvm.internal.Ref
import listeners.SinkListener
import mediacore.ConditionGate

import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred tasks, chosen by [caseId], on up to five arguments. */
class MultiArgRunnable(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val fourthArg: Any?, val fifthArg: Any?, val caseId: Int): Runnable {
    /**
     * Only the branch chosen by caseId runs, and its casts pick the meaning of each argument.
     */
    override fun run() {
        when (caseId) {
            // The finally block runs even if flush or release throws, so the listener, gate and
            // counter steps are never skipped.
            0 -> (firstArg as AudioTrack).let {
                try {
                    it.flush()
                    it.release()
                } finally {
                    // A null listener skips the notification, and the handler is then not cast.
                    val listener = secondArg as SinkListener?
                    if (listener != null && (thirdArg as Handler).looper.thread.isAlive) {
                        // Posting only while the handler's looper thread is alive keeps the notice
                        // from going to a thread that has ended; MultiCaseRunnable case 1 gets the
                        // listener and the config.
                        thirdArg.post(MultiCaseRunnable(1, listener, fourthArg as AudioTrackConfig?))
                    }
                    (fifthArg as ConditionGate).open()
                    // The counter is shared by every release, so it is changed only under
                    // releaseLock, and only the release that brings it to zero shuts down the
                    // executor and clears it; for example 2 becomes 1 and leaves the executor
                    // running, while 1 becomes 0 and shuts it down.
                    synchronized(AudioTrackSink.releaseLock) {
                        AudioTrackSink.pendingReleaseCount += -1
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> (firstArg as androidx.work.v).let {
                // The same flag decides both beginSection and endSection, so a section is ended
                // only if one was begun.
                val isTagged = M2_2.h()
                try {
                    if (isTagged) Trace.beginSection(M2_2.j(secondArg as String))
                    // A Throwable from the action is wrapped and posted as the live value and also
                    // passed to c, while on success the same value goes to both postValue and b.
                    try {
                        (thirdArg as Action).invoke()
                        androidx.work.A_2.b.let {
                            (fourthArg as androidx.lifecycle.U_2).postValue(it)
                            (fifthArg as androidx.concurrent.futures.h).b(it)
                        }
                    }
                    catch (e: Throwable) {
                        (fourthArg as androidx.lifecycle.U_2).postValue(androidx.work.y(e))
                        (fifthArg as androidx.concurrent.futures.h).c(e)
                    }
                }
                finally { if (isTagged) Trace.endSection() }
            }
            // Cases 2 to 4 forward the adapter, a key, options or configuration, and the two
            // consumers unchanged to static adapter methods.
            2 -> SQLiteStorageAdapter.g(
                firstArg as SQLiteStorageAdapter,
                secondArg as String,
                thirdArg as QueryOptions,
                fourthArg as Consumer<*>, fifthArg as Consumer<*>)
            3 -> SQLiteStorageAdapter.d(
                firstArg as SQLiteStorageAdapter,
                secondArg as Class<*>,
                thirdArg as QueryOptions,
                fourthArg as Consumer<*>, fifthArg as Consumer<*>)
            4 -> SQLiteStorageAdapter.n(
                firstArg as SQLiteStorageAdapter,
                secondArg as Context,
                thirdArg as DataStoreConfiguration,
                fourthArg as Consumer<*>, fifthArg as Consumer<*>)
            5 -> c.c(
                firstArg as Ref.IntRef,
                secondArg as Int?,
                thirdArg as ImageView,
                fourthArg as Drawable?,
                fifthArg as AnimatorSet)
            else -> {
                // Every caseId other than 0 to 5 lands here.
                val reference = firstArg as AtomicReference<Any?>
                val view = secondArg as View
                val exporters = thirdArg as List<*>
                val latch = fourthArg as CountDownLatch
                try {
                    // The list holds one window, the root built from the given view.
                    val windows = ArrayList<io.sentry.protocol.D_2>(1)
                    val hierarchy = io.sentry.protocol.C_2("android_view_system", windows)
                    val root = ViewHierarchyEventProcessor.c(view)
                    windows.add(root)
                    ViewHierarchyEventProcessor.a(view, root, exporters)
                    // The hierarchy is stored before countDown, so a thread woken by the latch
                    // finds it set; if any step throws, the error is logged at ERROR level through
                    // fifthArg and neither the reference nor the latch is touched.
                    reference.set(hierarchy)
                    latch.countDown()
                } catch (e: Throwable) {
                    (fifthArg as io.sentry.E_2).r(SentryLevel.ERROR, "Failed to process view hierarchy.", e)
                }
            }
        }
    }
}
