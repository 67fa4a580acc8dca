/*
 * Runs one of several deferred tasks, chosen by caseId, on two untyped arguments, each cast to the
 * types that case expects. Many cases forward both arguments to a static helper or a single
 * method. Others do work inline: sending player events through an analytics collector, posting an
 * audio configuration event, rethrowing a strict-mode violation, setting up a progressive period's
 * seek map, completing a task source from a producer, swapping a video surface, reconciling a
 * playback info update against a pending count, and running a runnable under a chosen thread
 * priority. MultiArgRunnable posts case 1 with a listener and a config.
 */
package app.dispatch2

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.Surface
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.Y_2
import androidx.media3.exoplayer.ExoPlaybackException

import analytics.AnalyticsCall
import analytics.EventTimeCall
import analytics.ParametersCall
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.internal.InternalCallback
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.amplifyframework.storage.s3.operation.AWSS3StorageDownloadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadInputStreamOperation
import com.amplifyframework.storage.s3.request.AWSS3StorageDownloadFileRequest
import com.amplifyframework.storage.s3.request.AWSS3StoragePathUploadRequest
import com.amplifyframework.storage.s3.request.AWSS3StorageUploadRequest
import com.misano.epsy.ui.widget.responsive.ResponsiveSemantics
import com.google.firebase.messaging.FirebaseMessaging
import com.segment.analytics.Analytics
import functions.ArgAction
import futures.CompleterHolder
import listeners.SinkListener
import mediacore.SeekTable
import mediacore.UnseekableTable
import mediautil.MediaChecks
import mediautil.Platform
import semantics.SemanticsConfig
import source.PeriodId
import source.ProgressivePeriod
import supply.ResultSource
import tasks.TaskSource
import tracking.StateTracker
import video.SurfaceTextureHost
import workdispatch.WorkDispatcher

import io.sentry.d1_2

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one of several deferred tasks, chosen by [caseId], on [firstArg] and [secondArg]. */
class MultiCaseRunnable(val caseId: Int, val firstArg: Any?, val secondArg: Any?): Runnable {
    /**
     * A caseId with no branch of its own falls to the final else, which expects an ArgAction and a
     * ComposeView.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val impl = firstArg as androidx.work.impl.model.l_2
                val counters = secondArg as androidx.media3.exoplayer.e_2
                // The empty block only acquires and releases the counters' monitor.
                synchronized(counters) {}
                val listener = impl.e as androidx.media3.exoplayer.u_2
                val sdkInt = Platform.sdkInt
                val collector = listener.c.u
                // The event is timed at the period the collector's tracker is currently reading.
                collector.send(collector.eventTimeFor(collector.periodTracker.readingPeriod as PeriodId), 1013, AnalyticsCall(2))
            }
            1 -> {
                val config = secondArg as AudioTrackConfig
                val dispatcher = ((firstArg as SinkListener).renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.d as Handler?
                if (handler != null) {
                    handler.post(AudioEventCall(dispatcher, config, 2))
                }
            }
            2 -> {
                (secondArg as Violation).let {
                    // The violation is logged and then rethrown, so it escapes run on whichever
                    // thread runs this.
                    com.google.android.gms.internal.mlkit_common.m_2.d("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (firstArg as String), it)
                    throw it
                }
            }
            3 -> {
                (firstArg as ProgressivePeriod).let {
                    val table = secondArg as SeekTable
                    // -9223372036854775807L marks an unset time
                    it.seekMap = if (it.icyHeaders == null) table else UnseekableTable(-9223372036854775807L)
                    // The duration still comes from the given table even when seekMap was
                    // replaced.
                    it.durationUs = table.durationUs()
                    // Live only when the length is unknown and the duration is unset; for example,
                    // lengthKnown false with an unset duration gives live true and dataType 7, and
                    // any other combination gives 1.
                    it.live = !it.lengthKnown && table.durationUs() == -9223372036854775807L
                    it.dataType = if (it.live) 7 else 1
                    // A prepared period reports refreshed info to its listener, while an
                    // unprepared one continues its preparation instead.
                    if (it.prepared) {
                        it.listener.onSourceInfoRefreshed(it.durationUs, table.isSeekable(), it.live)
                    } else {
                        it.maybeFinishPrepare()
                    }
                }
            }
            4 -> {
                val source = secondArg as TaskSource
                val store = FirebaseMessaging.k
                val messaging = firstArg as FirebaseMessaging
                // Any Exception from a() is stored in the task source rather than escaping run.
                try { source.setResult(messaging.a()) } catch (exception: Exception) { source.setException(exception) }
            }
            5 -> {
                (secondArg as TaskSource).run {
                    val resultSource = firstArg as ResultSource
                    try {
                        setResult(resultSource.produce())
                    } catch (e: Exception) {
                        setException(e)
                    }
                }
            }
            6 -> {
                val impl = firstArg as androidx.work.impl.model.e_2
                val sdkInt = Platform.sdkInt
                val player = (impl.e as androidx.media3.exoplayer.u_2).c
                val parameters = secondArg as Y_2
                // The parameters are stored on the player before being sent as an event wrapped in
                // ParametersCall.
                player.H1 = parameters
                ParametersCall(parameters).run {
                    player.o.sendEvent(25, this)
                }
            }
            7 -> {
                val impl = firstArg as androidx.work.impl.model.e_2
                val counters = secondArg as androidx.media3.exoplayer.e_2
                // The empty block only acquires and releases the counters' monitor.
                synchronized(counters) {}
                val listener = impl.e as androidx.media3.exoplayer.u_2
                val sdkInt = Platform.sdkInt
                val collector = listener.c.u
                val eventTime = collector.eventTimeFor(collector.periodTracker.readingPeriod as PeriodId)
                // The same event time is used both for sending and inside the EventTimeCall.
                collector.send(eventTime, 1020, EventTimeCall(eventTime, counters, 0))
            }
            // The new surface is built and stored before any listener is told, and the old texture
            // and surface are released only after every listener has received the new one.
            8 -> (firstArg as SurfaceTextureHost).run {
                val oldTexture = surfaceTexture
                val oldSurface = surface
                val texture = secondArg as SurfaceTexture
                val newSurface = Surface(texture)
                surfaceTexture = texture
                surface = newSurface
                (listeners as CopyOnWriteArrayList<androidx.media3.exoplayer.u_2>).forEach { it.c.r0(newSurface) }
                oldTexture?.release()
                oldSurface?.release()
            }
            9 -> ((firstArg as WorkDispatcher).target as d1_2).Y(secondArg as androidx.work.impl.l_2, 3)
            // For each controller, the tracker's state is read again and the result of a.e decides
            // whether b_2 wrapping a.d() or a_2.a is passed on.
            10 -> (firstArg as List<androidx.work.impl.constraints.controllers.a_2>).forEach {
                val s = (secondArg as StateTracker).state
                it.run {
                    b.C().m(if (a.e(s)) androidx.work.impl.constraints.b_2(a.d()) else androidx.work.impl.constraints.a_2.a)
                }
            }
            // firstArg is ignored here.
            11 -> (secondArg as Runnable).run()
            12 -> {
                val exception = secondArg as Exception
                (firstArg as androidx.work.impl.model.x).G(exception)
            }
            13 -> androidx.compose.ui.contentcapture.a_2.a(
                firstArg as androidx.compose.ui.contentcapture.b_2,
                secondArg as LongSparseArray<*>)
            14 -> {
                val executor = firstArg as androidx.lifecycle.k_2
                val runnable = secondArg as Runnable
                // When offer refuses the runnable, for example because the queue is full,
                // IllegalStateException is thrown and a() is not called.
                if (!executor.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            15 -> {
                val player = firstArg as androidx.media3.exoplayer.x
                val update = secondArg as androidx.media3.exoplayer.A_2
                // The pending count drops by update.b, and the info is only applied once it
                // reaches zero; for example, a count of 3 with b of 2 leaves 1 and stops here.
                player.K -= update.b
                val pendingAcks = player.K
                // L and the M flag are kept on the player, so an update that sets them still
                // counts once a later update brings the count to zero.
                if (update.e) {
                    player.L = update.c
                    player.M = true
                }
                if (pendingAcks == 0) {
                    val info = update.f as androidx.media3.exoplayer.Q_2
                    val timeline = info.a
                    if (!player.J1.a.p() && timeline.p()) {
                        player.K1 = -1
                        player.L1 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as androidx.media3.exoplayer.V_2).h)
                        // The state check requires one timeline per entry of player.r, and index i
                        // of the timelines is assigned to player.r[i].
                        MediaChecks.checkState(timelines.size == player.r.size)
                        for (index in timelines.indices) {
                            (player.r[index] as androidx.media3.exoplayer.w).b = timelines[index] as androidx.media3.common.O
                        }
                    }
                    // The discontinuity stays true only when M is set and the period id or
                    // position differs from J1.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.M) {
                        if (info.b == player.J1.b && info.d == player.J1.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a timeline where p() is false, the position
                            // is shifted by period.e after g fills the period; for example,
                            // positionUs 5000 with e of 1000 gives 6000, and otherwise info.d is
                            // used as it is.
                            discontinuityPositionUs = if (!timeline.p() && !info.b.isAd()) {
                                val periodId = info.b
                                val positionUs = info.d
                                val period = player.q
                                timeline.g(periodId.periodUid, period)
                                positionUs + period.e
                            } else {
                                info.d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // M is cleared before u0, so the next batch starts without the flag.
                    player.M = false
                    player.u0(info, 1, positionDiscontinuity, player.L, discontinuityPositionUs, -1, false)
                }
            }
            16 -> {
                val message = secondArg as androidx.media3.exoplayer.U_2
                try {
                    synchronized(message) {}
                    try {
                        message.a.d(message.d, message.e)
                    } finally {
                        // b(true) runs even when delivering the message throws.
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    MediaChecks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The playback exception is logged and then rethrown wrapped in
                    // RuntimeException.
                    throw RuntimeException(e)
                }
            }
            17 -> {
                val command = firstArg as Runnable
                val executor = secondArg as androidx.room.B_2
                try {
                    command.run()
                } finally {
                    // a() runs after the command even if the command throws.
                    executor.a()
                }
            }
            18 -> {
                val callback = secondArg as InternalCallback<*>
                // Cases 18 to 24 forward the client, operation or category and the second argument
                // to static helpers unchanged.
                AWSMobileClient.a(firstArg as AWSMobileClient, callback)
            }
            19 -> AWSMobileClient.b(firstArg as AWSMobileClient, secondArg as Callback<*>)
            20 -> Amplify.a(firstArg as Category<*>, secondArg as Context)
            21 -> {
                val request = secondArg as AWSS3StorageDownloadFileRequest
                AWSS3StorageDownloadFileOperation.a(firstArg as AWSS3StorageDownloadFileOperation, request)
            }
            22 -> {
                val request = secondArg as AWSS3StoragePathUploadRequest<*>
                AWSS3StoragePathUploadFileOperation.d(firstArg as AWSS3StoragePathUploadFileOperation, request)
            }
            23 -> {
                val request = secondArg as AWSS3StorageUploadRequest<*>
                AWSS3StorageUploadFileOperation.d(firstArg as AWSS3StorageUploadFileOperation, request)
            }
            24 -> {
                val request = secondArg as AWSS3StorageUploadRequest<*>
                AWSS3StorageUploadInputStreamOperation.c(firstArg as AWSS3StorageUploadInputStreamOperation, request)
            }
            25 -> {
                val key = ResponsiveSemantics.itemKey
                val text = androidx.compose.runtime.l_2.f((secondArg as SemanticsConfig).props.get(key), "Item clicked: ")
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(firstArg as Context, text, 0).show()
            }
            26 -> (firstArg as com.google.firebase.concurrent.a_2).let {
                // The priority, and the strict-mode policy when one is set, are applied to the
                // current thread before secondArg runs, and a null policy leaves the thread's
                // policy as it was.
                Process.setThreadPriority(it.e)
                val policy = it.f
                if (policy != null) StrictMode.setThreadPolicy(policy)
            }.run { (secondArg as Runnable).run() }
            27 -> (firstArg as Callable<Any?>).let {
                val completer = (secondArg as CompleterHolder).completer as com.google.firebase.concurrent.h
                try {
                    // The callable's result, or any Exception it throws, goes to the completer,
                    // while an Error is not caught.
                    completer.i(it.call())
                } catch (e: Exception) {
                    completer.j(e)
                }
            }
            28 -> Analytics.a(firstArg as Analytics, secondArg as androidx.lifecycle.w)
            else -> (firstArg as ArgAction).invoke(secondArg as ComposeView)
        }
    }
}
