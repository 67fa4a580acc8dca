/*
 * Gathers many unrelated callback implementations into one class: each interface method casts
 * `target` and `payload` to the types its task needs, and where several tasks share a method it
 * branches on `kind`. The tasks include byte reads through a wrapped stream, Sentry scope edits,
 * loading stored events and their metadata from SQLite, running a task behind a cancellable
 * future, image-analysis and task-completion handlers, LaunchDarkly client setup, writing an ANR
 * marker file, building track candidate lists, Health service binder calls, and turning media3
 * player events into `PlaybackMetrics` reports. The class holds no mutable state of its own; its
 * only state is the three constructor values. A caller must pair each `kind` with a `target` and
 * `payload` of the types that branch casts to, otherwise the cast throws `ClassCastException` when
 * the callback runs.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.PlaybackMetrics
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.H_2
import androidx.fragment.app.M_2
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.Q0
import androidx.health.platform.client.proto.X0_2
import androidx.media3.common.K_2
import androidx.media3.common.P_2
import androidx.media3.common.ParserException
import androidx.media3.common.V_2
import androidx.media3.common.W_2
import androidx.media3.datasource.FileDataSource.FileDataSourceException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidContentTypeException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink.InitializationException
import androidx.media3.exoplayer.audio.AudioSink.WriteException
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager.MissingSchemeDataException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException
import androidx.media3.exoplayer.x
import androidx.work.DirectExecutor
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.ObserveQuery
import com.misano.epsy.EpsyApplication
import com.misano.feature.appreview.AppReviewManager
import com.misano.library.crashreport.CrashReporter
import com.misano.library.remoteconfig.RemoteConfigManager
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.mlkit_vision_common.b3
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.S_2
import com.google.firebase.FirebaseCommonRegistrar
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.C_2
import com.launchdarkly.sdk.android.I_2
import com.launchdarkly.sdk.android.LDConfig
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.core.impl.Config
import com.garsavex.sdk.detector.FaceDetector
import com.garsavex.sdk.internal.Ax
import com.garsavex.sdk.internal.j4_2
import com.garsavex.sdk.internal.mlkit.MlkitFaceDetector
import com.garsavex.sdk.internal.x4_2
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.sentry.F0_2
import io.sentry.G0_2
import io.sentry.SentryLevel
import io.sentry.X_2
import io.sentry.d0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.B_2
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import u1.u_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback that performs one of several unrelated tasks; [kind] selects which one,
 * [target] and [payload] hold the values that task works on.
 */
class MultiTaskAdapter(
        val kind: Int,

        val target: Any?,
        val payload: Any?
) : u1.g_2, u1.h, A6.i_2, I1.o_2, l7.c_2, l7.a_2, q8.c_2, CallbackToFutureAdapter.Resolver<Any>, f1.c_2,
        CompletableOnSubscribe, Function<Any, Any>, G0_2, l7.d_2, ImageAnalysis.Analyzer, Config.OptionMatcher, X_2,
        io.sentry.util.a_2, io.sentry.instrumentation.file.a_2 {

    /**
     * Fixes `kind` to 9 and stores the executor as `target` and the task as `payload`, which is
     * the layout `attachCompleter` reads.
     */
    constructor(executor: Executor, task: Va.a_2) : this(9, executor, task as Lambda<*>)

    /**
     * Kind 28 fills the `payload` byte array and returns the count from `read(ByteArray)`. Any
     * other kind reads one byte into the `AtomicInteger` payload and returns 1 if a byte was read
     * or 0 at end of stream. For example, a read returning 65 stores 65 and returns 1, and a read
     * returning -1 stores -1 and returns 0.
     */
    override fun call(): Any {
        return when (kind) {
            28 -> {
                ((target as io.sentry.instrumentation.file.d_2).c.read(payload as ByteArray))
            }
            else -> {
                val result = (target as io.sentry.instrumentation.file.d_2).c.read()
                (payload as AtomicInteger).set(result)
                if (result != -1) 1 else 0
            }
        }
    }

    @Throws(JSONException::class)
    override fun d(f0: F0_2) {
        when (kind) {
            16 -> {
                // Both user fields get the same `payload` string, and every scope observer is told
                // about the new user so that it sees the same value the scope holds.
                val user : B_2 = B_2()
                user.d = payload as String
                user.e = user.d
                f0.b = user
                f0.j.scopeObservers.forEach {
                    it.f(user)
                }

                // The region comes from the `region` key of the crash reporter's config JSON. A
                // null config or a missing key leaves `backendRegion` null, and the scope then
                // gets `default`.
                val s : JSONObject? = ((target as CrashReporter).configSource as a5.d_2).a.config
                var backendRegion : String? = null
                if (s != null && s.has("region")) {
                    backendRegion = s.getString("region")
                }
                if(backendRegion != null)
                    try {
                        // A `JSONException` raised here is printed and logged, and the scope keeps
                        // whatever region it had before.
                        f0.d(backendRegion)
                    }catch (je: JSONException){
                        je.printStackTrace()
                        Timber.a.d(je)
                    }
                else{
                    f0.d("default")
                }
            }
            23 -> {
                (target as AtomicReference<Any?>).set(f0.b)
                (payload as AtomicReference<Any?>).set(f0.r)
            }
            26 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.e_2
                val transaction = payload as io.sentry.O
                // The check of `f0.a` and the bind happen under the `f0.m` monitor, so two threads
                // cannot both see an empty slot and bind. A transaction that arrives second is
                // only logged at DEBUG and is dropped.
                synchronized(f0.m) {
                    if (f0.a == null) {
                        f0.e(transaction)
                    } else {
                        gestureListener.e.logger.z(SentryLevel.DEBUG,
                                "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                                transaction.name)
                    }
                }
            }
            else -> {
                // `canonicalName` is null for anonymous and local classes, so `simpleName` is used
                // as the fallback.
                val fragment = payload as H_2
                val fragmentClassName = fragment.javaClass.canonicalName
                        ?: fragment.javaClass.simpleName
                f0.c(fragmentClassName)
            }
        }
    }

    /**
     * Kind 2 loads up to `storeConfig.b` events, starting with the context's own priority and
     * topping up from the other priorities. Each event is then rebuilt with its metadata rows
     * attached. Any other kind hands the query result to `ObserveQuery.a`.
     */
    override fun apply(t: Any): Any {
        return when(kind) {
            2 -> {
                val database = t as SQLiteDatabase
                val store = target as A6.k_2
                val storeConfig = store.f
                val eventContext = payload as u6.i_2
                // The first query uses the full limit. For example, with a limit of 100 and 60
                // rows returned, the next priority is asked for 40; if it returns all 40,
                // `remaining` is 0 and the loop stops before the third priority.
                val list = store.s(database, eventContext, storeConfig.b)
                // The order of `Priority.values()` decides which other priorities fill the
                // leftover slots first. The context's own priority is skipped because it was
                // already loaded above.
                for (priority in Priority.values()) {
                    if (priority != eventContext.c) {
                        val remaining: Int = storeConfig.b - list.size
                        if (remaining <= 0) {
                            break
                        }
                        // The new context copies fields `a` and `b` from `eventContext` and
                        // changes only the priority.
                        val contextBuilder = u6.i_2.a()
                        contextBuilder.n(eventContext.a)
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        contextBuilder.e = priority
                        contextBuilder.d = eventContext.b
                        list.addAll(store.s(database, contextBuilder.i(), remaining))
                    }
                }

                val hashMap: HashMap<Long, MutableSet<A6.j_2>> = HashMap<Long, MutableSet<A6.j_2>>()
                // The event ids are joined into one SQL filter such as `event_id IN (4,7,9)`, so
                // all metadata comes back in a single query instead of one query per event.
                val sb = StringBuilder("event_id IN (")
                for (i in list.indices) {
                    sb.append((list[i] as A6.b_2).a)
                    if (i < list.size - 1) {
                        sb.append(',')
                    }
                }
                sb.append(')')
                val query: Cursor = database.query("event_metadata",
                        arrayOf<String>("event_id", "name", "value"), sb.toString(), null, null, null, null)

                try {
                    // Rows are grouped by event id. The set for an id is created the first time
                    // that id appears, so several name/value rows for one event end up together.
                    while (query.moveToNext()) {
                        val j: Long = query.getLong(0)
                        var set: MutableSet<A6.j_2>? = hashMap[j]
                        if (set == null) {
                            set = HashSet<A6.j_2>()
                            hashMap.put(j, set)
                        }
                        set.add(A6.j_2(query.getString(1), query.getString(2)))
                    }
                } finally {
                    // The cursor is closed in `finally`, so it is released even if reading a row
                    // throws.
                    query.close()
                }

                // Each event that has metadata is replaced in place by a copy whose `c` value is
                // rebuilt with every name/value pair added. Events without metadata stay
                // unchanged, and the list keeps its order.
                val listIterator = list.listIterator()
                while (listIterator.hasNext()) {
                    val b = listIterator.next() as A6.b_2
                    if (hashMap.containsKey(b.a)) {
                        val i: com.google.crypto.tink.internal.s_2 = b.c.c()
                        for (j in hashMap[b.a]!!) {
                            i.d(j.a, j.b)
                        }
                        listIterator.set(A6.b_2(b.a, b.b, i.j()))
                    }
                }
                list
            }
            else -> {
                ObserveQuery.a(target as ObserveQuery, payload as String, t as CDAArray)
            }
        }
    }

    /**
     * The same `AtomicBoolean` is given to the cancellation listener and to the task that wraps
     * `payload`, so both see the same cancelled state. The listener runs on `DirectExecutor`, and
     * the task is submitted to the `target` executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener(androidx.work.n_2(cancelled, 1), DirectExecutor.INSTANCE)
        val task = androidx.work.o_2(cancelled, completer, (payload as Lambda<*>) as Va.a_2, 1)
        (target as Executor).execute(task)
        return kotlin.y.a
    }

    /**
     * Kind 19 passes the frame to `x4_2.c` with a `j4_2.a_2`; every other kind passes it to
     * `x4_2.b` with an `Ax`.
     */
    override fun analyze(image: ImageProxy) {
        when(kind) {
            19 -> x4_2.c(target as j4_2.a_2, payload as x4_2, image)
            else -> x4_2.b(target as Ax, payload as x4_2, image)
        }
    }

    /**
     * Builds a pending format update for the transaction's track type and stores it in slot `o`,
     * `p` or `q` of the metrics listener. Method `c` later reports `o` against `r` as type 1, `p`
     * against `s` as type 0, and `q` against `t` as type 2. A transaction with a null key `d`
     * changes nothing.
     */
    override fun invoke(o: Any?) {
        val mTagFragmentManagerThrottle = o as A1.r_2

        val aTransaction = target as A1.a_2
        val key = aTransaction.d
        if (key != null) {
            val aTransactionComponent = payload as G1.u_2
            val format = aTransactionComponent.b
            val tag = mTagFragmentManagerThrottle.b.c(aTransaction.b, key)
            val update = androidx.work.impl.model.e_2(1, format, tag)
            // Component types 0 and 2 both write slot `o`. Any value other than 0 to 3 leaves
            // every slot untouched.
            when(aTransactionComponent.a) {
                0 -> mTagFragmentManagerThrottle.o = update
                1 -> mTagFragmentManagerThrottle.p = update
                2 -> mTagFragmentManagerThrottle.o = update
                3 -> mTagFragmentManagerThrottle.q = update
            }
        }
    }

    /**
     * Turns one batch of player event flags into metrics reports. It first updates the sessions
     * for each flagged event, then reports DRM type, errors, cleared and changed formats, network
     * type and playback state, and finally ends all sessions on flag 1028. Each report goes to
     * `metricsListener.c` with its time measured from `metricsListener.d`.
     */
    override fun c(listener: Any?, flags: androidx.media3.common.n_2) {
        val collector = target as A1.k_2
        val player = payload as K_2
        val metricsListener = listener as A1.r_2
        val eventTimes = collector.g
        // Maps each flagged event to its event time from `collector.g`, so the later steps can
        // look up the time of a specific event such as 0, 1028 or the first flagged one.
        val events = SparseArray<A1.a_2>(flags.a.size())
        for (index in 0 until flags.a.size()) {
            val event = flags.a(index)
            val eventTime = eventTimes.get(event) as A1.a_2
            events.append(event, eventTime)
        }
        // An empty flag set means there is nothing to report, so the method returns before reading
        // the player.
        if (flags.a.size() == 0) {
            return
        }

        // Update the sessions for every reported event.
        for (index in 0 until flags.a.size()) {
            val event = flags.a(index)
            val eventTime = events.get(event) as A1.a_2
            // On event 0 the stored timeline `e` is replaced. A session survives only if
            // `session.b(previous, new)` is true and `session.a(eventTime)` is false. Any other
            // session is removed, and if it had started (`e`) it is finished: the current session
            // (`f`) goes through `sessionManager.a`, and listener `d` is told the session id.
            if (event == 0) {
                val sessionManager = metricsListener.b
                synchronized(sessionManager) {
                    val previousTimeline = sessionManager.e
                    sessionManager.e = eventTime.b
                    val iterator = sessionManager.c.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as A1.m_2
                        if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
                            continue
                        }
                        iterator.remove()
                        if (session.e) {
                            if (session.a == sessionManager.f) {
                                sessionManager.a(session)
                            }
                            sessionManager.d.d(eventTime, session.a)
                        }
                    }
                    sessionManager.d(eventTime)
                }
            } else if (event == 11) {
                // On event 11, sessions for which `session.a(eventTime)` is true are removed, and
                // started ones are finished as in the branch above. `isAutomaticTransition` is
                // true when `metricsListener.k` is 0.
                val sessionManager = metricsListener.b
                val reason = metricsListener.k
                synchronized(sessionManager) {
                    val isAutomaticTransition = reason == 0
                    val iterator = sessionManager.c.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as A1.m_2
                        if (session.a(eventTime)) {
                            iterator.remove()
                            if (session.e) {
                                val isCurrentSession = session.a == sessionManager.f
                                if (isAutomaticTransition && isCurrentSession) {
                                    val sessionFlag = session.f
                                }
                                if (isCurrentSession) {
                                    sessionManager.a(session)
                                }
                                sessionManager.d.d(eventTime, session.a)
                            }
                        }
                    }
                    sessionManager.d(eventTime)
                }
            } else {
                // Every other flagged event is passed to the session manager as a plain update.
                metricsListener.b.e(eventTime)
            }
        }

        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (flags.a.get(0)) {
            val eventTime = events.get(0) as A1.a_2
            // The flag-0 step runs only while a metrics builder `j` exists, and it uses the
            // event's `b` and `d` times.
            if (metricsListener.j != null) {
                metricsListener.c(eventTime.b, eventTime.d)
            }
        }

        // Report the DRM type of the first selected track that carries DRM data.
        if (flags.a.get(2) && metricsListener.j != null) {
            // Walks the track groups and stops both loops through the labeled break at the first
            // selected track (`e[trackIndex]`) whose format carries non-null DRM data `q`.
            val groups = (player as x).Y().a.iterator()
            var drmInitData: androidx.media3.common.l_2? = null
            search@ while (groups.hasNext()) {
                val group = groups.next() as V_2
                for (trackIndex in 0 until group.a) {
                    if (group.e[trackIndex]) {
                        drmInitData = group.b.d[trackIndex].q
                        if (drmInitData != null) {
                            break@search
                        }
                    }
                }
            }
            if (drmInitData != null) {
                val builder = metricsListener.j as PlaybackMetrics.Builder
                // The type starts at 1 and the first scheme UUID that matches one of three `g_2`
                // constants wins. For example, schemes `[other, g_2.e]` give 2. If no scheme
                // matches, the type stays 1.
                var drmType = 1
                for (schemeIndex in 0 until drmInitData.f) {
                    val uuid = drmInitData.c[schemeIndex].d
                    if (uuid == androidx.media3.common.g_2.d) {
                        drmType = 3
                        break
                    }
                    if (uuid == androidx.media3.common.g_2.e) {
                        drmType = 2
                        break
                    }
                    if (uuid == androidx.media3.common.g_2.c) {
                        drmType = 6
                        break
                    }
                }
                A1.o_2.k(builder, drmType)
            }
        }
        if (flags.a.get(1011)) {
            // Counts occurrences of flag 1011 across calls in `metricsListener.z`.
            metricsListener.z++
        }

        // Report a pending playback error.
        val error = metricsListener.n
        // A pending error in `n` is mapped to an error/sub-error pair, reported once, and then
        // cleared, so the next call does not report it again. Setting `A` records that something
        // was reported.
        if (error != null) {
            val isManifestError = metricsListener.v == 4
            val errorInfo: A1.q_2
            // Error code 1001 gives `(20, 0)` without looking at the cause. Every other error
            // needs a non-null cause, because `error.cause!!` throws when it is null.
            if (error.errorCode == 1001) {
                errorInfo = A1.q_2(20, 0)
            } else {
                var isRendererError = false
                var rendererFormatSupport = 0
                if (error is ExoPlaybackException) {
                    isRendererError = error.type == 1
                    rendererFormatSupport = error.rendererFormatSupport
                }
                val cause = error.cause!!
                if (cause is IOException) {
                    // The order of these checks matters. Response-code errors come first and carry
                    // the HTTP code as the sub-error. Content-type and parser errors give 10 when
                    // `v` is 4, otherwise 11. Other non-HTTP, non-UDP I/O errors give 21 for code
                    // 1002, then the DRM and file checks, then 9.
                    if (cause is InvalidResponseCodeException) {
                        errorInfo = A1.q_2(5, cause.responseCode)
                    } else if (cause !is InvalidContentTypeException && cause !is ParserException) {
                        val isHttpError = cause is HttpDataSourceException
                        if (!isHttpError && cause !is UdpDataSourceException) {
                            if (error.errorCode == 1002) {
                                errorInfo = A1.q_2(21, 0)
                            } else if (cause is DrmSessionException) {
                                // A DRM session error must have a nested cause, because
                                // `cause.cause!!` throws otherwise.
                                val drmCause = cause.cause!!
                                val sdkInt = u_2.a
                                // `u_2.s` pulls a sub-code out of the diagnostic text and `u_2.r`
                                // maps it. Mapped values 6002 to 6005 become 24, 28, 25 and 26,
                                // and anything else becomes 27, with the raw sub-code kept as the
                                // sub-error.
                                if (sdkInt >= 21 && drmCause is MediaDrm.MediaDrmStateException) {
                                    val subErrorCode = u_2.s(drmCause.diagnosticInfo)
                                    val drmErrorCode = when (u_2.r(subErrorCode)) {
                                        6002 -> 24
                                        6003 -> 28
                                        6004 -> 25
                                        6005 -> 26
                                        else -> 27
                                    }
                                    errorInfo = A1.q_2(drmErrorCode, subErrorCode)
                                } else if (sdkInt >= 23 && drmCause is MediaDrmResetException) {
                                    errorInfo = A1.q_2(27, 0)
                                } else if (drmCause is NotProvisionedException) {
                                    errorInfo = A1.q_2(24, 0)
                                } else if (drmCause is DeniedByServerException) {
                                    errorInfo = A1.q_2(29, 0)
                                } else if (drmCause is UnsupportedDrmException) {
                                    errorInfo = A1.q_2(23, 0)
                                } else if (drmCause is MissingSchemeDataException) {
                                    errorInfo = A1.q_2(28, 0)
                                } else {
                                    errorInfo = A1.q_2(30, 0)
                                }
                            } else if (cause is FileDataSourceException && cause.cause is FileNotFoundException) {
                                // Looks two levels down the cause chain. A `FileNotFoundException`
                                // caused by an `ErrnoException` with `EACCES` gives 32; any other
                                // file-not-found cause gives 31.
                                val notFoundCause = cause.cause!!.cause
                                if (u_2.a >= 21 && notFoundCause is ErrnoException
                                        && notFoundCause.errno == OsConstants.EACCES) {
                                    errorInfo = A1.q_2(32, 0)
                                } else {
                                    errorInfo = A1.q_2(31, 0)
                                }
                            } else {
                                errorInfo = A1.q_2(9, 0)
                            }
                        } else if (u1.l_2.c(metricsListener.a).d() == 1) {
                            errorInfo = A1.q_2(3, 0)
                        } else {
                            val networkCause = cause.cause
                            if (networkCause is UnknownHostException) {
                                errorInfo = A1.q_2(6, 0)
                            } else if (networkCause is SocketTimeoutException) {
                                errorInfo = A1.q_2(7, 0)
                            } else if (isHttpError && (cause as HttpDataSourceException).type == 1) {
                                errorInfo = A1.q_2(4, 0)
                            } else {
                                errorInfo = A1.q_2(8, 0)
                            }
                        }
                    } else {
                        errorInfo = A1.q_2(if (isManifestError) 10 else 11, 0)
                    }
                } else if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                    errorInfo = A1.q_2(35, 0)
                } else if (isRendererError && rendererFormatSupport == 3) {
                    errorInfo = A1.q_2(15, 0)
                } else if (isRendererError && rendererFormatSupport == 2) {
                    errorInfo = A1.q_2(23, 0)
                } else if (cause is DecoderInitializationException) {
                    errorInfo = A1.q_2(13, u_2.s(cause.diagnosticInfo))
                } else if (cause is MediaCodecDecoderException) {
                    errorInfo = A1.q_2(14, cause.errorCode)
                } else if (cause is OutOfMemoryError) {
                    errorInfo = A1.q_2(14, 0)
                } else if (cause is InitializationException) {
                    errorInfo = A1.q_2(17, cause.audioTrackState)
                } else if (cause is WriteException) {
                    errorInfo = A1.q_2(18, cause.errorCode)
                } else if (cause is MediaCodec.CryptoException) {
                    val cryptoErrorCode = cause.errorCode
                    // Crypto error codes go through the same 6002-to-6005 mapping as DRM state
                    // errors, and the raw code is kept as the sub-error.
                    val drmErrorCode = when (u_2.r(cryptoErrorCode)) {
                        6002 -> 24
                        6003 -> 28
                        6004 -> 25
                        6005 -> 26
                        else -> 27
                    }
                    errorInfo = A1.q_2(drmErrorCode, cryptoErrorCode)
                } else {
                    // Any cause not matched above falls back to `(22, 0)`.
                    errorInfo = A1.q_2(22, 0)
                }
            }
            metricsListener.c.reportPlaybackErrorEvent(A1.p_2.g()
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.d)
                    .setErrorCode(errorInfo.a).setSubErrorCode(errorInfo.b).setException(error).build())
            metricsListener.A = true
            metricsListener.n = null
        }

        // Clear the reported formats of track types that are no longer present.
        if (flags.a.get(2)) {
            val tracks: W_2 = (player as x).Y()
            val hasVideo = tracks.a(2)
            val hasAudio = tracks.a(1)
            val hasText = tracks.a(3)
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !u_2.a(metricsListener.r, null)) {
                    val isFirst = if (metricsListener.r == null) 1 else 0
                    metricsListener.r = null
                    metricsListener.e(1, elapsedRealtime, null, isFirst)
                }
                if (!hasAudio && !u_2.a(metricsListener.s, null)) {
                    val isFirst = if (metricsListener.s == null) 1 else 0
                    metricsListener.s = null
                    metricsListener.e(0, elapsedRealtime, null, isFirst)
                }
                if (!hasText && !u_2.a(metricsListener.t, null)) {
                    val isFirst = if (metricsListener.t == null) 1 else 0
                    metricsListener.t = null
                    metricsListener.e(2, elapsedRealtime, null, isFirst)
                }
            }
        }

        // Report pending format changes.
        if (metricsListener.a(metricsListener.o)) {
            val format = metricsListener.o.d as androidx.media3.common.p_2
            if (format.t != -1) {
                // A format is reported only when it differs from the one last reported (`r`, `s`
                // or `t`). `isFirst` is 1 when no format had been reported for that type yet.
                if (!u_2.a(metricsListener.r, format)) {
                    val isFirst = if (metricsListener.r == null) 1 else 0
                    metricsListener.r = format
                    metricsListener.e(1, elapsedRealtime, format, isFirst)
                }
                metricsListener.o = null
            }
        }
        if (metricsListener.a(metricsListener.p)) {
            val format = metricsListener.p.d as androidx.media3.common.p_2
            if (!u_2.a(metricsListener.s, format)) {
                val isFirst = if (metricsListener.s == null) 1 else 0
                metricsListener.s = format
                metricsListener.e(0, elapsedRealtime, format, isFirst)
            }
            // The audio and text slots are cleared after the check even when the format was
            // unchanged, so one update is never applied twice.
            metricsListener.p = null
        }
        if (metricsListener.a(metricsListener.q)) {
            val format = metricsListener.q.d as androidx.media3.common.p_2
            if (!u_2.a(metricsListener.t, format)) {
                val isFirst = if (metricsListener.t == null) 1 else 0
                metricsListener.t = format
                metricsListener.e(2, elapsedRealtime, format, isFirst)
            }
            metricsListener.q = null
        }

        // Report the network type when it changed.
        val networkType = when (u1.l_2.c(metricsListener.a).d()) {
            0 -> 0
            1 -> 9
            2 -> 2
            3 -> 4
            4 -> 5
            5 -> 6
            7 -> 3
            9 -> 8
            10 -> 7
            else -> 1
        }
        if (networkType != metricsListener.m) {
            metricsListener.m = networkType
            metricsListener.c.reportNetworkEvent(A1.p_2.f().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.d).build())
        }

        // Report the playback state when it changed.
        val exoPlayer = player as x
        // Flag `u` is kept only while the player state is 2. Flag `w` is cleared once `J1.f` is
        // null and set when flag 10 arrives, so it persists across calls until `J1.f` becomes
        // null. `w0()` is called before each read of `J1`.
        if (exoPlayer.b0() != 2) {
            metricsListener.u = false
        }
        exoPlayer.w0()
        if (exoPlayer.J1.f == null) {
            metricsListener.w = false
        } else if (flags.a.get(10)) {
            metricsListener.w = true
        }
        // State priority runs `u` → 5, then `w` → 13, then player state 4 → 11, then states 2 and
        // 3 split by `a0()` and `J1.n`, then state 1 → 12 when something was already reported, and
        // otherwise the previous state `l` is kept. For example, with `l` = 3 and player state 2,
        // `a0()` true and `J1.n` = 0, the new state is 6.
        val playbackState = exoPlayer.b0()
        val newState: Int
        if (metricsListener.u) {
            newState = 5
        } else if (metricsListener.w) {
            newState = 13
        } else if (playbackState == 4) {
            newState = 11
        } else if (playbackState == 2) {
            val currentState = metricsListener.l
            // While the previous state is 0, 2 or 12, player state 2 is reported as 2 rather than
            // as 6, 7 or 10.
            if (currentState != 0 && currentState != 2 && currentState != 12) {
                if (!exoPlayer.a0()) {
                    newState = 7
                } else {
                    exoPlayer.w0()
                    newState = if (exoPlayer.J1.n != 0) 10 else 6
                }
            } else {
                newState = 2
            }
        } else if (playbackState == 3) {
            if (!exoPlayer.a0()) {
                newState = 4
            } else {
                exoPlayer.w0()
                newState = if (exoPlayer.J1.n != 0) 9 else 3
            }
        } else if (playbackState == 1 && metricsListener.l != 0) {
            newState = 12
        } else {
            newState = metricsListener.l
        }
        // A state event is sent only on a change, and `A` is set alongside it.
        if (metricsListener.l != newState) {
            metricsListener.l = newState
            metricsListener.A = true
            metricsListener.c.reportPlaybackStateEvent(A1.p_2.k().setState(metricsListener.l)
                    .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.d).build())
        }

        // Finish all sessions when the player is released.
        if (flags.a.get(1028)) {
            val sessionManager = metricsListener.b
            val eventTime = events.get(1028) as A1.a_2
            synchronized(sessionManager) {
                val currentSessionId = sessionManager.f
                if (currentSessionId != null) {
                    val session = sessionManager.c.get(currentSessionId) as A1.m_2
                    sessionManager.a(session)
                }
                val iterator = sessionManager.c.values.iterator()
                while (iterator.hasNext()) {
                    val session = iterator.next() as A1.m_2
                    iterator.remove()
                    if (session.e) {
                        val sessionListener = sessionManager.d
                        if (sessionListener != null) {
                            sessionListener.d(eventTime, session.a)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 5 passes the `payload` intent to `target`. Kind 15 finishes the review lookup. Every
     * other kind fills in the installation id and starts the LaunchDarkly client.
     */
    override fun j(task: l7.g_2) {
        when (kind) {
            5 -> (target as J8.g_2).a(payload as Intent)
            15 -> {
                val context: Context = payload as M_2
                // On success the review info is stored on the manager before `review_prompt_ready`
                // is broadcast, so receivers of that broadcast can read it. On failure
                // `review_prompt_rejected` is broadcast and the stored info is left unchanged.
                if (task.f()) {
                    val reviewInfo = task.d() as W7.a_2
                    (target as AppReviewManager).reviewInfo = reviewInfo
                    context.sendBroadcast(Intent("review_prompt_ready"))
                } else {
                    context.sendBroadcast(Intent("review_prompt_rejected"))
                }
            }
            else -> {
                val application: EpsyApplication = payload as EpsyApplication
                val remoteConfig = (target as RemoteConfigManager)
                // Both branches assign `installationId`, so the contexts built below have a key
                // even when the lookup failed. In that case a random UUID is used, which differs
                // on each run.
                if (task.f()) {
                    remoteConfig.installationId = java.lang.String.valueOf(task.d())
                    Timber.a.a("Installation id retrieved : %s", remoteConfig.installationId)
                } else {
                    remoteConfig.installationId = UUID.randomUUID().toString()
                    Timber.a.l("Unable to retrieve installation id, falling back to session scoped UUID")
                }
                val timber = Timber.a
                timber.a("initialising launchdarkly for anonymous user")
                val autoEnvAttributes = LDConfig.Builder.AutoEnvAttributes.Enabled
                val configOptions = S8.a_2()
                val configDefault = C_2.h
                val mobileKeys = HashMap<String, String>()
                mobileKeys.put("default", "YOUR_LAUNCHDARKLY_MOBILE_KEY")
                val endpoints = e9.a_2(I_2.a, I_2.b, I_2.c)
                val config = C_2(mobileKeys, endpoints, com.launchdarkly.sdk.android.l_2(2),
                        com.launchdarkly.sdk.android.l_2(0), com.launchdarkly.sdk.android.l_2(1), true,
                        configOptions)
                timber.a("Launch Darkly config built")

                // Builds two contexts keyed by the same installation id: one of kind `c_2.d` with
                // an `abtest-id` attribute, and one of kind `app` with `versionName` and `flavour`
                // attributes. Both are combined into the multi-context stored on `remoteConfig`.
                val context = LDContext.a(com.launchdarkly.sdk.c_2.d, remoteConfig.installationId)
                context.d("abtest-id", LDValue.i(remoteConfig.installationId))

                val anon = context.a()

                val app = com.launchdarkly.sdk.c_2.a("app")
                val appUser =
                    LDContext.a(
                        app, remoteConfig.installationId
                    )

                appUser.b = remoteConfig.installationId
                val appInfo = remoteConfig.appInfo
                (appInfo as kotlin.g_2).getValue() as U4.a_2
                appUser.c()
                (appInfo as kotlin.g_2).getValue() as U4.a_2
                appUser.d("versionName", LDValue.i("2.66.0"))
                (appInfo as kotlin.g_2).getValue() as U4.a_2
                appUser.d("flavour", LDValue.i("productionExternal"))

                val su = appUser.a()

                val builder = com.launchdarkly.sdk.d_2()
                builder.a(anon)
                builder.a(su)
                remoteConfig.multiContext = builder.b()

                timber.a("Launch Darkly anonymous user built")
                try {
                    // Waits at most 3 seconds for the client. On timeout it only logs, so
                    // `onClientInitialised` and `onClientReady` are not called. Other exceptions
                    // from `get` are not caught here and propagate.
                    val ldClient = com.launchdarkly.sdk.android.B_2.s(
                        application,
                        config,
                        remoteConfig.multiContext
                    )
                            .get(3L, TimeUnit.SECONDS) as com.launchdarkly.sdk.android.B_2
                    ldClient.i(remoteConfig.multiContext)
                    remoteConfig.onClientInitialised()
                    remoteConfig.onClientReady()
                } catch (ex: TimeoutException) {
                    Timber.a.n(ex, "Timeout initialising anonymous user in LaunchDarkly")
                }
            }
        }
    }

    /**
     * Writes the marker's timestamp as decimal text to `last_anr_report` in the cache directory,
     * replacing any earlier content. A null cache dir skips the write with a DEBUG log. Any
     * `Throwable` during the write is logged at ERROR and not rethrown.
     */
    override fun accept(value: Any?) {
        val marker = value as io.sentry.android.core.r_2
        val markerFile = (target as io.sentry.android.core.cache.a_2)
        val ts : Long? = marker.f
        val andResDir = payload as SentryAndroidOptions

        andResDir.logger.z(SentryLevel.DEBUG, "Writing last reported ANR marker with timestamp %d", ts)
        val f = markerFile.c
        val cacheDirPath = f.cacheDirPath
        if (cacheDirPath == null) {
            f.logger.z(SentryLevel.DEBUG,
                    "Cache dir path is null, the ANR marker will not be written")
        } else {
            val file: File = File(cacheDirPath, "last_anr_report")
            try {
                // `use` closes the stream whether or not the write succeeds.
                FileOutputStream(file).use({ outputStream ->
                    outputStream.write(ts.toString().toByteArray(io.sentry.cache.c_2.i))
                    outputStream.flush()
                 })
            } catch (t: Throwable) {
                f.logger.r(SentryLevel.ERROR, "Error writing the ANR marker to the disk", t)
            }
        }
    }

    /**
     * Builds one candidate per track of group `p`, passing each track's entry from
     * `formatSupport`, so that array needs at least `p.a` entries. Kind 3 first finds the smallest
     * qualifying track area and flags each track against it; every other kind builds plain
     * `I1.n_2` entries tagged with the `payload` string.
     */
    override fun a(i: Int, p: P_2, formatSupport: IntArray): ImmutableList<Any> {
        when (kind) {
            3 -> {
                val tileCount: Int = (payload as IntArray)[i]

                val parameters : I1.j_2 = (target as I1.j_2)
                val desiredWidth : Int = parameters.e
                val desiredHeight : Int = parameters.f
                val tileSizeSelectionDoesNotRequireRectSupport = parameters.g
                // When neither desired dimension is `Integer.MAX_VALUE`, the result is the
                // smallest area among tracks with positive size that reach at least 98% of the
                // grid fitted to the desired size. For a 1920x1080 grid the thresholds are 1881
                // and 1058. If no track qualifies, the result stays `Integer.MAX_VALUE`.
                val minAreaRequiredForAccurateBitmapSampling =
                    if (desiredWidth != Integer.MAX_VALUE && desiredHeight != Integer.MAX_VALUE) {
                        var bestArea = Integer.MAX_VALUE
                        for (i2 in 0 until p.a) {
                            val availableCodecInfo = p.d[i2]
                            val supportedWidth: Int = availableCodecInfo.s
                            val supportedHeight: Int = availableCodecInfo.t
                            if (supportedWidth > 0 && supportedHeight > 0) {
                                val widthInBlocksForThisTrack: Int
                                val heightInBlocksForThisTrack: Int
                                // When flag `g` is set and a track's orientation differs from the
                                // desired one, the desired size is swapped. For example, a
                                // 720x1280 track against a desired 1920x1080 is compared with
                                // 1080x1920.
                                if (!tileSizeSelectionDoesNotRequireRectSupport || supportedWidth > supportedHeight == desiredWidth > desiredHeight) {
                                    widthInBlocksForThisTrack = desiredWidth
                                    heightInBlocksForThisTrack = desiredHeight
                                } else {
                                    widthInBlocksForThisTrack = desiredHeight
                                    heightInBlocksForThisTrack = desiredWidth
                                }
                                val scaledSampleWidth: Int = supportedWidth * heightInBlocksForThisTrack
                                val scaledSampleHeight: Int = supportedHeight * widthInBlocksForThisTrack
                                val gridSize : Point
                                // Fits the grid to the track's aspect ratio by keeping one desired
                                // dimension and computing the other with `u_2.f` from the
                                // cross-multiplied sizes.
                                if (scaledSampleWidth < scaledSampleHeight) {
                                    gridSize =
                                        Point(u_2.f(scaledSampleWidth, supportedHeight), heightInBlocksForThisTrack)
                                } else {
                                    gridSize =
                                        Point(widthInBlocksForThisTrack, u_2.f(scaledSampleHeight, supportedWidth))
                                }
                                val sampleWidth: Int = supportedWidth
                                val sampleHeight: Int = supportedHeight
                                val sampleArea: Int = sampleWidth * sampleHeight
                                if (sampleWidth >= (gridSize.x * 0.98f).toInt() && sampleHeight >= (gridSize.y * 0.98f).toInt() && sampleArea < bestArea) {
                                    bestArea = sampleArea
                                }
                            }
                        }
                        bestArea
                    } else {
                        Integer.MAX_VALUE
                    }
                val sampleTasks = ImmutableList.builder<Any>()
                for (j in 0 until p.a) {
                    val pixelCount = p.d[j].b()
                    // A track is flagged when no minimum area was found, or when its pixel count
                    // is known (not -1) and at most that minimum. An unknown pixel count is
                    // therefore flagged only when the minimum is `Integer.MAX_VALUE`.
                    val usesMinAreaToAvoidUnderSamplingResolution: Boolean =
                        minAreaRequiredForAccurateBitmapSampling == Integer.MAX_VALUE || (pixelCount != -1
                                && pixelCount <= minAreaRequiredForAccurateBitmapSampling)
                    val trackLengthUs: Int = formatSupport[j]
                    sampleTasks.add(I1.q_2(i, p, j, parameters, trackLengthUs, tileCount, usesMinAreaToAvoidUnderSamplingResolution))
                }
                return sampleTasks.build()
            }
            else -> {
                val taskBuilder = ImmutableList.builder<Any>()
                for (trackIndex in 0 until p.a) {
                    val trackLengthUs: Int = formatSupport[trackIndex]
                    taskBuilder.add(
                        I1.n_2(
                            i, p,
                            trackIndex,
                            (target as I1.j_2),
                            trackLengthUs,
                            payload as String
                    ))
                }
                return taskBuilder.build()
            }
        }
    }

    /**
     * Tries `E()`, then `D()`, then `D0()` on the event's reader and returns the first result that
     * does not throw. An exception from `D0()` propagates to the caller.
     */
    override fun e(): Any {
        val event = payload as d0_2
        var result: Any
        try{
            result  = (event.d as io.sentry.vendor.gson.stream.a_2).E()
        }catch (ex : Exception){
            try {
                result  = (event.d as io.sentry.vendor.gson.stream.a_2).D()
            }catch (ex : Exception){
                result  = (event.d as io.sentry.vendor.gson.stream.a_2).D0()
            }
        }
        return result
    }

    /**
     * Removes the key from the deduplicator's map while holding the deduplicator's monitor, then
     * returns the same task unchanged so later continuations still see its result.
     */
    override fun f(task: l7.g_2): Any {
        val deduplicator = target as J8.j_2
        val key = payload as String
        synchronized(deduplicator){
            (deduplicator.b as androidx.collection.f_2).remove(key)
            return task
        }
    }

    override fun g(emitter: CompletableEmitter) {
        AWSDataStorePlugin.x(target as AWSDataStorePlugin, payload as Context, emitter)
    }

    /**
     * Kind 7 returns an `L8.a_2` built from the `target` string and a value chosen by the
     * payload's `c`. Every other kind runs the registrar's factory inside a trace section named
     * `target`.
     */
    override fun h(binding: F6.c_2): Any {
        when (kind) {
            7 -> {
                val context: Context = binding.a(Context::class.java) as Context
                // Case 13 gives the target SDK and 14 the minimum SDK, both as text, or an empty
                // string without application info. Case 15 gives the device type. Any other case
                // gives the installer package name passed through `FirebaseCommonRegistrar.a`.
                val installerResult : String = when((payload as c1.b_2).c){
                    13 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    14 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    15 -> {
                        // The features are checked in order, so a device reporting both television
                        // and watch features gives `tv`.
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }

                return L8.a_2(target as String, installerResult)
            }
            else -> {
                val sectionName = target as String
                val registrar = payload as q8.a_2
                try {
                    Trace.beginSection(sectionName)
                    return registrar.f.h(binding)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    @Throws(RemoteException::class)
    override fun b(serviceProxy: IInterface, adapter: S_2) {
        val binder = serviceProxy as m1.c_2
        when (kind){
            10 -> {
                val service: c1.d_2 = (target as c1.d_2)
                val grants = payload as Set<Q0>
                val requestContext = service.b()
                val permissions: List<Permission> = grants.map { Permission(it) }.toList()
                val callback = c1.a_2(adapter, 1)
                val proxy = binder as m1.a_2
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    b3.c(data, requestContext)
                    // Permissions are written as a count followed by each element, with -1
                    // standing for a null list.
                    if (permissions == null) {
                        data.writeInt(-1)
                    } else {
                        val size = permissions.size
                        data.writeInt(size)
                        for (index in 0 until size) {
                            b3.c(data, permissions[index])
                        }
                    }
                    data.writeStrongInterface(callback)
                    proxy.g.transact(23, data, reply, 0)
                    // `readException` rethrows an exception that the remote side wrote into the
                    // reply. The `finally` block recycles both parcels on every path.
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            11 -> {
                val service : c1.d_2 = (target as c1.d_2)
                val insertDataReq = payload as androidx.health.platform.client.request.f_2
                val requestContext = service.b()
                val callback = c1.a_2(adapter, 2)
                val proxy = binder as m1.a_2
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    b3.c(data, requestContext)
                    b3.c(data, insertDataReq)
                    data.writeStrongInterface(callback)
                    proxy.g.transact(16, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            else -> {
                val service : c1.d_2 = (target as c1.d_2)
                val readDataReq : X0_2 = (payload as X0_2)
                val requestContext = service.b()
                val request = androidx.health.platform.client.request.a_2(readDataReq)
                val callback = c1.a_2(adapter, 0)
                val proxy = binder as m1.a_2
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    b3.c(data, requestContext)
                    b3.c(data, request)
                    data.writeStrongInterface(callback)
                    proxy.g.transact(15, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // Hands the failure to `MlkitFaceDetector.a` together with the `target` latch and the
        // `payload` callback.
        MlkitFaceDetector.a(target as CountDownLatch, payload as FaceDetector.Callback, exception)
    }
}
