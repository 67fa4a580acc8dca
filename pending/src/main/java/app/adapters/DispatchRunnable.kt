/*
 * Runs one of many unrelated deferred tasks, chosen by the integer kind given at construction.
 * run() switches on kind, casts the untyped target to the type that branch expects, and works only
 * on that object. No state is shared between branches beyond the two fields. Callers must pair
 * each kind with a target of the matching type, or the cast fails when run() executes. Any kind
 * not listed falls to the else branch, which treats the target as an M_2 to stop.
 */
package app.adapters

import app.dispatch2.AudioSinkHolder
import app.dispatch2.PlaybackHost
import messaging.IntentTimeout
import sync.CountdownTask
import prefs.ProfileAddSeizureAwareBinding
import gate.ReleaseGate
import sidesheet.SideSheetSettleTask
import video.VideoOutputHolder
import events.StreamReader
import layers.LayerGroup
import streams.StreamUtils
import drag.DragHelper
import ui.click.ClickTarget
import ui.click.DropdownWatcher

import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.collection.y
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.H0_2
import androidx.compose.ui.platform.I0_2
import androidx.media3.exoplayer.u_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2

import aws.sdk.kotlin.services.s3.serde.G0_2

import com.amplifyframework.storage.s3.operation.AWSS3StorageGetPresignedUrlOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageListOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathGetPresignedUrlOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathListOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathRemoveOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageRemoveOperation
import com.misano.epsy.ui.fragment.main.profile.about.careplan.CareplanFragment
import com.misano.epsy.ui.learning.ui.StringHelpers
import com.misano.library.remoteconfig.RemoteConfigWrapper
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.sdk.android.M_2

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level

import kotlin.collections.w

import kotlinx.coroutines.f0_2

import timber.log.Timber

/**
 * Both fields are exposed as plain JVM fields. target is nullable, but only branch 14 uses a
 * nullable cast; in every other branch a null target fails at its cast.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // The third argument is not used.
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Exactly one branch runs per call, and kind never changes, so rerunning the same instance
     * repeats the same task on the same target.
     */
    override fun run() {
        when (kind) {
        0 -> {
            val profilePerms = target as ProfileAddSeizureNameFragmentArgs
            // The event is posted before the tracker refresh, so the refresh runs after the event
            // is already queued under pendingId().
            profilePerms.postEvent(
                profilePerms.pendingId(),
                1028,
                ConsentProvidedEvent(8)
            )
            profilePerms.tracker.refresh()
        }
        // A null target, or one that is not an f0_2, makes this branch a no-op.
        14 -> (target as f0_2?)?.b(null)
        28 -> {
            val iterator12 = (target as com.launchdarkly.sdk.android.s_2).e.iterator()
            // Only an empty collection passes. If there is any element, the iterator is handed to
            // StringHelpers.castError and its result is thrown out of run().
            if (iterator12.hasNext()) throw StringHelpers.castError(iterator12)
        }
        9 -> {
            val popupWatcher = target as DropdownWatcher
            // The anchor's popup state is read first, then passed to onPopupChanged.
            // lastPopupShowing is written only after that call, so during the callback it still
            // holds the earlier value.
            val isShowingActual = popupWatcher.anchor.isPopupShowing
            popupWatcher.onPopupChanged(isShowingActual)
            popupWatcher.lastPopupShowing = isShowingActual
        }
        21 -> AWSS3StoragePathListOperation.a(target as AWSS3StoragePathListOperation)
        20 -> AWSS3StoragePathGetPresignedUrlOperation.a(target as AWSS3StoragePathGetPresignedUrlOperation)
        15 -> StreamUtils.release(target as ByteArrayInputStream)
        10 -> (target as TextInputLayout).f.requestLayout()

        3 -> {
            val audioAttrHelper = target as ProfileAddSeizureAwareBinding
            // Holds the deque's monitor for the whole join-and-write, so writers that lock the
            // same deque cannot change it mid-iteration.
            synchronized(audioAttrHelper.queue as ArrayDeque<*>) {
                val headerFragment = (audioAttrHelper.preferences as SharedPreferences).edit()
                val prefKey = audioAttrHelper.prefKey as String
                val nodeBuilder = StringBuilder()
                // The separator follows every entry, the last included: entries [a, b] with
                // separator "," store "a,b,". An empty queue stores an empty string.
                for (entry in audioAttrHelper.queue as ArrayDeque<String>) {
                    nodeBuilder.append(entry)
                    nodeBuilder.append(audioAttrHelper.separator as String)
                }
                val nodeStr = nodeBuilder.toString()
                // commit() writes synchronously on the running thread, unlike apply().
                headerFragment.putString(prefKey, nodeStr).commit()
            }
        }
        11 -> {
            val streamReader = target as StreamReader
            // One AtomicLong is shared by every connection attempt in this loop, so nextDelay can
            // read what runConnection recorded.
            val aLong = AtomicLong()
            var i = 0
            try {
                // The loop ends only when the thread is interrupted or the reader state reaches
                // SHUTDOWN, or when a RejectedExecutionException escapes.
                while (!Thread.currentThread().isInterrupted && streamReader.state.get() != ReadyState.SHUTDOWN) {
                    // The first pass connects with no delay and sets i to 1. Every later pass
                    // takes its value from nextDelay, fed the previous i and the shared counter.
                    if (i == 0) {
                        i++
                    } else {
                        i = streamReader.nextDelay(i, aLong.get())
                    }
                    streamReader.runConnection(aLong)
                }
            } catch (e2: RejectedExecutionException) {
                // Clearing pendingTask records that no reconnect task is held any longer. The
                // exception is logged, not rethrown.
                streamReader.pendingTask = null
                streamReader.logger.log("Rejected execution exception ignored: {}", e2)
            }
        }

        26 -> {
            try {
                (target as Closeable).close()
            } catch (e2: Exception) {
                // close() failures are only logged at WARNING. An InterruptedException also
                // re-sets the interrupt flag, so code further up the thread still sees the
                // interruption.
                if (e2 is InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                com.google.common.util.concurrent.w.a.a().log(Level.WARNING, "thrown by close()", e2)
            }
        }

        12 -> androidx.compose.material.ripple.m_2.a(target as androidx.compose.material.ripple.m_2)

        13 -> {
            val rendererWrapper = target as androidx.compose.ui.contentcapture.b_2
            // All the work below runs only when d() returns true. The same map p holds the
            // previous snapshot for each key and is rebuilt at the end of the pass.
            if (rendererWrapper.d()) {
                val view: AndroidComposeView = rendererWrapper.c
                view.r(true)
                rendererWrapper.k(view.semanticsOwner.a(), rendererWrapper.q)
                rendererWrapper.i(view.semanticsOwner.a(), rendererWrapper.q)
                val disjunction: y = rendererWrapper.c()
                val keys = disjunction.b
                val metadata = disjunction.a
                // metadata holds one 64-bit word per group of eight control bytes. With 3 words,
                // lastGroup is 1; with a single word it is -1, and the scan is skipped.
                val lastGroup = metadata.size - 2
                val propertySet = rendererWrapper.p
                // Walks the map's metadata in groups of 8 slots; a slot byte below 0x80 marks a used entry.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Per byte, this keeps bit 7 only when bit 7 is set and bit 6 is clear.
                        // The group is skipped only when all eight control bytes match that
                        // pattern.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The expression is 1 only when group equals lastGroup. So the last
                            // group scans 7 slots and every earlier group scans 8; for example,
                            // with lastGroup 2, groups 0 and 1 scan 8 and group 2 scans 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val key = keys[(group shl 3) + slot]
                                    val previous = propertySet.f(key) as H0_2?
                                    val current = disjunction.f(key) as I0_2?
                                    val node = current?.a
                                    // A key found in the map but holding no usable value ends the
                                    // whole pass with NullPointerException, and the state updates
                                    // at the end are skipped.
                                    if (node == null) {
                                        G0_2.d("no value for specified key")
                                        throw NullPointerException()
                                    }
                                    val config = node.d
                                    val semanticsId = node.g
                                    // With no previous snapshot for this id, every text entry is
                                    // reported through j unconditionally. If the list is absent, j
                                    // receives the string "null", from Kotlin's toString on null.
                                    if (previous == null) {
                                        for (entry in config as Iterable<Map.Entry<*, *>>) {
                                            val entryKey = entry.key
                                            val textKey = androidx.compose.ui.semantics.r_2.v
                                            if (entryKey == textKey) {
                                                val list = androidx.compose.ui.semantics.l_2.c(config, textKey) as List<*>?
                                                rendererWrapper.j(
                                                    semanticsId,
                                                    (if (list != null) w.J(list) as androidx.compose.ui.text.g_2? else null).toString()
                                                )
                                            }
                                        }
                                    } else {
                                        for (entry in config as Iterable<Map.Entry<*, *>>) {
                                            val entryKey = entry.key as androidx.compose.ui.semantics.u_2
                                            val textKey = androidx.compose.ui.semantics.r_2.v
                                            if (entryKey == textKey) {
                                                val oldList = androidx.compose.ui.semantics.l_2.c(previous.a, textKey) as List<*>?
                                                val oldText = if (oldList != null) w.J(oldList) as androidx.compose.ui.text.g_2? else null
                                                val newList = androidx.compose.ui.semantics.l_2.c(config, textKey) as List<*>?
                                                val newText = if (newList != null) {
                                                    w.J(newList) as androidx.compose.ui.text.g_2?
                                                } else {
                                                    null
                                                }
                                                // With a previous snapshot, j is called only when
                                                // the old and new text differ by equals, so
                                                // unchanged text sends nothing.
                                                if (oldText != newText) {
                                                    rendererWrapper.j(semanticsId, newText.toString())
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shifting right by 8 moves the next slot's control byte into the
                                // low byte tested above.
                                slots = slots shr 8
                            }
                            // Only the last group is scanned short, so this break ends the scan
                            // there.
                            if (slotCount != 8) break
                        }
                        if (group == lastGroup) break
                        group++
                    }
                }
                // Rebuilds p from a fresh c() result. The values stored here are what the lookup
                // in the first scan reads as previous on the next run.
                propertySet.a()
                val refreshed: y = rendererWrapper.c()
                val refreshedKeys = refreshed.b
                val refreshedValues = refreshed.c
                val refreshedMetadata = refreshed.a
                val refreshedLastGroup = refreshedMetadata.size - 2
                if (refreshedLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = refreshedMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - refreshedLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = refreshedKeys[index]
                                    val info = refreshedValues[index] as I0_2
                                    // Each new H0_2 pairs the entry's node with another c() call.
                                    propertySet.i(key, H0_2(info.a, rendererWrapper.c()))
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == refreshedLastGroup) break
                        group++
                    }
                }
                // q and r are reset only inside this branch, so when d() is false they keep their
                // old values.
                rendererWrapper.q = H0_2(view.semanticsOwner.a(), rendererWrapper.c())
                rendererWrapper.r = false
            }
        }

        6 -> {
            val settleRunnable = target as SideSheetSettleTask
            // pending is cleared first, before any settle step runs.
            settleRunnable.pending = false
            val behavior = settleRunnable.behavior as SideSheetBehavior
            val dragHelper: DragHelper? = behavior.i
            // While the drag helper reports it is still settling, settle is called again with the
            // same target state. Once it stops, f applies the target state only when behavior.h
            // equals 2.
            if ((dragHelper != null) && dragHelper.continueSettling()) {
                settleRunnable.settle(settleRunnable.targetState)
            } else if (behavior.h == 2) {
                behavior.f(settleRunnable.targetState)
            }
        }
        5 -> {
            // Decrement-and-fire completion gate. Each time it hits zero, invokes the callback.
            val gate = target as ReleaseGate
            // Walkthrough: count 2 drops to 1 with no effect, then to 0 and fires the callback. A
            // further run reaches -1 and throws IllegalStateException carrying that count.
            val remaining = gate.count - 1
            gate.count = remaining
            if (remaining <= 0) {
                if (remaining < 0) throw IllegalStateException(gate.count.toString())
                gate.callback.fire()
            }
        }
        24 -> {
            val fragment = target as CareplanFragment
            val animator: c0_2? = (fragment.binding.e as RecyclerView).O_2
            // N_2.g is called on the list only when it has no item animator or its animator is not
            // running.
            if (animator == null || !animator.isRunning()) {
                com.google.android.gms.internal.mlkit_vision_face.N_2.g(fragment.binding.e as RecyclerView)
            }
        }

        1 -> {
            val layoutElement = target as PlaybackHost
            // 300000 ms is five minutes. Below that, nothing changes; at or above it, the sink is
            // flagged released and the idle time restarts from zero.
            if (layoutElement.idleMillis >= 300000L) {
                (layoutElement.sinkRef.value as AudioSinkHolder).released = true
                layoutElement.idleMillis = 0L
            }
        }

        18 -> AWSS3StorageGetPresignedUrlOperation.b(target as AWSS3StorageGetPresignedUrlOperation)
        19 -> AWSS3StorageListOperation.b(target as AWSS3StorageListOperation)

        17 -> {
            (target as com.airbnb.lottie.y).c()
        }

        16 -> {
            val timeoutTask = target as com.airbnb.lottie.s_2
            val semaphore: Semaphore = timeoutTask.N
            val layer: LayerGroup? = timeoutTask.r
            if (layer != null) {
                try {
                    // The update runs while holding a semaphore permit. The finally block returns
                    // the permit even if update throws. An interrupt while waiting skips the
                    // update and restores the interrupt flag.
                    semaphore.acquire()
                    try {
                        layer.update(timeoutTask.d.a())
                    } finally {
                        semaphore.release()
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        27 -> {
            // The unchecked cast trusts that every value is a set of RemoteConfigWrapper. A key
            // with three callbacks logs and refreshes three times.
            val configMap = target as HashMap<String, Set<RemoteConfigWrapper>>
            for (entry4 in configMap.entries) {
                for (configCallback in entry4.value) {
                    val key = entry4.key
                    val controller = configCallback.controller
                    Timber.a.a("Detected change to $key")
                    controller.refreshFlags()
                }
            }
        }

        25 -> (target as com.google.android.material.timepicker.e_2).s()


        22 -> {
            AWSS3StoragePathRemoveOperation.a(target as AWSS3StoragePathRemoveOperation)


        }

        23 -> {
            AWSS3StorageRemoveOperation.b(target as AWSS3StorageRemoveOperation)
        }





        8 -> {
            val clickCtl = this@DispatchRunnable.target as ClickTarget
            clickCtl.onPopupChanged(true)
        }



        2 -> {
            val firstView = target as CountdownTask
            // The nested synchronized block below takes the same lock again, which JVM monitors
            // allow because they are reentrant.
            synchronized(firstView.lock) {
                if (!firstView.closed) {
                    // A closed task is left untouched. Otherwise remaining 1 becomes 0 and
                    // completes the task, while 0 becomes -1 and stores an IllegalStateException
                    // in failure without completing.
                    val remaining = --firstView.remaining

                    if (remaining <= 0L) {
                        if (remaining < 0L) {
                            val ic = IllegalStateException()
                            synchronized(firstView.lock) { firstView.failure = ic }
                        } else {
                            firstView.complete()
                        }
                    }
                }
            }
        }

        7 -> {
            val outputHolder = target as VideoOutputHolder
            val header1: Surface? = outputHolder.surface
            // Listeners are visited only when a surface exists, and each listener's c.r0 is called
            // with null before the surface is released.
            if (header1 != null) {
                for (listener in outputHolder.listeners as CopyOnWriteArrayList<u_2>) {
                    listener.c.r0(null)
                }
            }
            val onOutOfStorage: SurfaceTexture? = outputHolder.surfaceTexture
            // The texture is released before the surface, then both fields are cleared, so a
            // second run finds nothing to release.
            if (onOutOfStorage != null) onOutOfStorage.release()
            if (header1 != null) header1.release()
            outputHolder.surfaceTexture = null
            outputHolder.surface = null
        }

        4 -> {
            val intentTimeout = target as IntentTimeout
            com.google.android.gms.internal.mlkit_common.m_2.g(
                "FirebaseMessaging",
                "Service took too long to process intent: " + intentTimeout.intent.action + " finishing."
            )
            // Completing with null lets anything waiting on completion continue after the timeout;
            // the intent's action appears only in the log text.
            intentTimeout.completion.complete(null)

        }
        else -> {
            val messenger = target as M_2
            // Priority 10 is Android's background level. It stays on the running thread after
            // run() returns.
            android.os.Process.setThreadPriority(10)
            // Under the messenger's monitor, the current a is closed if present, then the flag and
            // the field are cleared together before "Stopped." is logged through l.
            synchronized(messenger) {
                messenger.a?.close()
                messenger.h_2 = false
                messenger.a = null
                messenger.l.l("Stopped.")
            }
        }

    }
}
}
