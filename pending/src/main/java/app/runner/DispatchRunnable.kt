/*
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction, and casts
 * owner and payload to whatever types that branch expects. The branches cover image loading and
 * delivery, messenger IPC setup and request timeouts, sign-in and API-connection results, work
 * scheduling, task continuations, coroutine resumption and a serial-executor wrapper. Kind 2 loads
 * an image and then posts a new kind 1 instance that wraps itself, so kind 1 reads the loader and
 * target from the wrapped runnable and the drawable from its own payload. Kind 26 reuses its own
 * instance, replacing payload with each next queued task. Branches cast without checking, so a
 * caller that pairs a kind with the wrong owner or payload types gets a ClassCastException when
 * run executes.
 */
package app.runner

import accounts.AccountAccessor
import accounts.AccountAccessorProxy
import accounts.DeviceSwipeState
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import androidx.health.platform.client.impl.ipc.ApiVersionException
import androidx.room.B_2
import androidx.work.impl.constraints.j_2
import androidx.work.impl.model.q_2
import androidx.work.impl.utils.h
import androidx.work.u_2
import app.concurrency.CoroutineScopeHolder
import app.dispatch2.TotalsGraphData
import app.dispatch3.DrawableInvalidator
import app.dispatch3.ImageLoader
import app.dispatch3.InsightTextHolder
import app.dispatch3.RemoteDrawable
import app.health.HealthRequest
import app.health.messages.DisconnectMessage
import app.health.messages.ExecuteMessage
import app.health.messages.RemoteOperation
import app.ui.feed.LogEventTask
import app.ui.feed.ResultReply
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.internal.mlkit_common.m_2
import com.google.android.gms.internal.mlkit_common.n_2
import com.google.android.gms.internal.mlkit_vision_common.y
import com.google.android.gms.internal.mlkit_vision_face.U2_2
import com.google.android.gms.internal.mlkit_vision_face.zzkr
import com.google.android.gms.internal.mlkit_vision_face.zzkt
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.common.util.concurrent.N_2
import com.google.common.util.concurrent.S_2
import com.google.common.util.concurrent.o_2
import com.google.crypto.tink.internal.s_2
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.k_2
import com.squareup.picasso.Transformation
import connection.ConnectionStatus
import constraintwork.ConstraintScheduler
import delayedwork.DelayedScheduler
import drawing.DrawWatcher
import executors.SerialExecutor
import facedetect.CreateAccountFailure
import futures.FailureAccess
import googleapi.ApiConnection
import googleapi.ApiKey
import googleapi.ApiManager
import googleapi.SaveError
import io.sentry.SentryLevel
import io.sentry.android.core.H_2
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.r1_2
import ipc.MessengerConnection
import ipc.PendingRequest
import ipc.ProfileAddSeizureNameFragmentArgs
import ipc.VersionCheckCallback
import schemes.SchemeHandler
import signin.SignInResponse
import tasks.CompletionSource
import tasks.ContinuationListener
import tasks.ExecutorHolder
import tasks.ListenerRegistration
import tasks.Promise
import tasks.PromiseImpl
import tasks.TaskListener
import telemetry.ChartValue
import threading.CancellationHandler
import util.CharBuffer
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.C_2
import kotlinx.coroutines.Y_2

/**
 * Runnable whose work is chosen by [kind]; [owner] and [payload] are the objects that work acts on.
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own branches, and any other value falls
     * through to the else branch, which chains a continuation that returns a promise. Only kind 14
     * changes what toString returns.
     */
    val kind: Int
    /**
     * The object that the chosen branch acts on or reports to. It is fixed at construction.
     */
    val owner: Any?
    var payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Takes payload first and has an extra flag that is never read, so this overload differs from
     * the first only in its parameter order. It sets the same three fields.
     */
    constructor(payload: Any?, kind: Int, owner: Any?, dummy: Boolean) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
    }

    /**
     * Used by kind 12. Under owner's lock e, it applies owner's function f to payload and compares
     * the result with the cached value c. Example: c null and result null posts nothing. c null
     * and result X stores and posts X. c X and result X posts nothing. c X and result Y, or c X
     * and result null, stores and posts the new value.
     */
    private fun applyAndPost() {
        val lock = (owner as h).e
        synchronized(lock) {
            val computed = (owner as h).f.apply_2(payload)
            val helper = owner as h
            val cur = helper.c
            // Kotlin != calls equals, so a new but equal result counts as unchanged and is not
            // posted.
            if (cur == null && computed != null) {
                helper.c = computed
                helper.g.postValue(computed)
            } else if (cur != null && cur != computed) {
                (owner as h).c = computed
                (owner as h).g.postValue(computed)
            }
        }
    }

    /**
     * Used by kind 13. The finally block calls a() on owner under owner's lock f even when the
     * payload throws, and the exception still propagates afterwards.
     */
    private fun runAndRelease() {
        try {
            (payload as Runnable).run()
        } finally {
            val resource = owner as B_2
            synchronized(resource.f) {
                resource.a()
            }
        }
    }

    /**
     * Used by kind 17. It decrements a shared counter of active users and completes owner's
     * CompletionSource with null. Only the call that brings the count to zero releases the engine,
     * sets the static released flag, logs a close event and clears the running flag. Example: a
     * count of 2 becomes 1, so nothing is released, but the caches are still cleared and the task
     * still completes.
     */
    private fun releaseDetector() {
        val task: CreateAccountFailure = payload as CreateAccountFailure
        val tcs: CompletionSource = owner as CompletionSource
        val remaining = (task.activeCount as AtomicInteger).decrementAndGet()
        // A negative count means more releases than acquisitions. The throw happens before
        // setResult, so in that case the CompletionSource is never completed.
        if (remaining < 0) {
            throw IllegalStateException()
        }
        if (remaining == 0) {
            synchronized(task) {
                task.engine.release()
                CreateAccountFailure.released.set(true)
                val detector = task.logger
                val opts = s_2()
                // The close event is tagged as thick or thin to match the model flag of the
                // detector being released.
                opts.c = if (task.thickModel) zzkr.TYPE_THICK else zzkr.TYPE_THIN
                val patch = ChartValue(opts, 0)
                val evt = zzkt.ON_DEVICE_FACE_CLOSE
                val modelType = detector.c()
                // The log event goes to an executor and is not written on this thread, so it may
                // be logged after the task has already completed.
                com.google.mlkit.common.sdkinternal.e_2.c().execute(
                    LogEventTask(detector, patch, evt, modelType, 3, false)
                )
            }
            (task.running as AtomicBoolean).set(false)
        }
        // These two static caches are cleared on every call, not only on the final release.
        com.google.android.gms.internal.mlkit_common.h.c.clear()
        n_2.a.clear()
        tcs.setResult(null)
    }

    /**
     * Used by kind 24. It builds an H_2 from the integration's d and the payload's date provider
     * and stores it in i. It then passes c, e, d and i to x, and logs whether that call reported
     * success.
     */
    private fun installNetworkBreadcrumbs() {
        val integration: NetworkBreadcrumbsIntegration = owner as NetworkBreadcrumbsIntegration
        // The g flag is read before the lock is taken, so an early return does not wait on lock f.
        if (integration.g) {
            return
        }
        synchronized(integration.f) {
            integration.i = H_2(integration.d, (payload as r1_2).getDateProvider())
            val cb = owner as NetworkBreadcrumbsIntegration
            if (androidx.work.impl.model.n_2.x(cb.c, cb.e, cb.d, cb.i)) {
                integration.e.z(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.")
                y.a("NetworkBreadcrumbs")
            } else {
                integration.e.z(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.")
            }
        }
    }

    /**
     * Each branch returns normally, throws, or returns early from inside the when. Nothing runs
     * after the when.
     */
    override fun run() {
        when (kind) {
            // Kind 0 wraps a request. When strictNetwork is set, the thread policy makes any
            // network access on this thread kill the process. setThreadPolicy is per thread, so
            // the policy stays on the thread after the task ends.
            0 -> {
                val req = owner as ConsentProvidedEvent
                if (req.strictNetwork) {
                    val policy = StrictMode.ThreadPolicy.Builder()
                        .detectNetwork()
                        .penaltyDeath()
                        .build()
                    StrictMode.setThreadPolicy(policy)
                }
                // Every Throwable from the task is swallowed. It is logged only when the tag is
                // loggable at ERROR, so otherwise the failure leaves no trace.
                try {
                    (payload as Runnable).run()
                } catch (t: Throwable) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        m_2.d("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }
            // Kind 1 delivers the drawable that kind 2 loaded. Removing the target's pending entry
            // first means that a target whose entry is already gone, for example because it was
            // cancelled, is ignored.
            1 -> {
                val self = owner as DispatchRunnable
                val loader = self.owner as ImageLoader
                val target = self.payload as RemoteDrawable
                // The entry is removed even when the drawable is null, so a failed load still
                // clears the pending state.
                val pending = loader.pending.remove(target) as Future<*>?

                if (pending != null) {
                    // This is this instance's own payload, the loaded drawable, not the wrapped
                    // kind 2 instance's payload, which is the target.
                    val fetched = payload as Drawable?
                    if (fetched != null && target.getCallback() != null) {
                        target.awaitingResult = false
                        val previous = target.result
                        if (previous != null) {
                            // Clearing the old result's callback stops the replaced drawable from
                            // invalidating the target.
                            previous.setCallback(null)
                        }
                        target.result = fetched
                        target.applyResult()
                    }
                }
            }
            // Kind 2 loads the image for a target. Any failure from URI scheme lookup, handler
            // lookup, decoding or closing is logged, and img stays null. A kind 1 delivery is
            // posted in every case, so the pending entry is always cleared.
            2 -> {
                val loader = owner as ImageLoader
                val target = payload as RemoteDrawable
                val url = target.destination
                val uri = Uri.parse(url)
                var img: Drawable? = null
                try {
                    val scheme = uri.getScheme()
                    // A URL without a scheme, such as a plain relative path, fails here before any
                    // handler lookup.
                    if (scheme == null || scheme.length == 0) {
                        throw IllegalStateException("No scheme is found: $url")
                    }
                    val handler = loader.schemeHandlers.get(scheme) as SchemeHandler?
                    if (handler == null) {
                        throw IllegalStateException("No scheme-handler is found: $url")
                    }
                    val loaded = handler.handle(url)
                    val contentType = loaded.d as String
                    val input = loaded.e as InputStream
                    try {
                        // When no decoder is registered for the content type, the default decoder
                        // is used. The load fails only if both are missing.
                        val decoder = loader.decoders.get(contentType) as InsightTextHolder? ?: loader.defaultDecoder
                        if (decoder == null) {
                            throw IllegalStateException("No media-decoder is found: $url")
                        }
                        img = decoder.decode(input)
                    } finally {
                        try {
                            input.close()
                        } catch (ioe: IOException) {
                            m_2.d("MARKWON-IMAGE", "Error closing inputStream", ioe)
                        }
                    }
                } catch (t: Throwable) {
                    m_2.d("MARKWON-IMAGE", "Error loading image: $url", t)
                }
                if (img != null) {
                    val bb = img.getBounds()
                    // A drawable with empty bounds would draw nothing, so it gets its intrinsic
                    // size. Example: intrinsic 120 by 80 gives Rect(0, 0, 120, 80). Android
                    // returns -1 for a drawable with no intrinsic size.
                    if (bb == null || bb.isEmpty) {
                        val w = img.getIntrinsicWidth()
                        val h = img.getIntrinsicHeight()
                        img.setBounds(Rect(0, 0, w, h))
                    }
                }
                val handler = loader.handler
                // The target is used as the message token, so
                // Handler.removeCallbacksAndMessages(target) can drop this delivery. A time of now
                // queues it behind work that is already due.
                handler.postAtTime(DispatchRunnable(1, this@DispatchRunnable, img), target, SystemClock.uptimeMillis())
            }
            // Kind 3 forwards the drawable, which may be null, to the invalidator.
            3 -> {
                val self = owner as DrawableInvalidator
                self.invalidateDrawable(payload as Drawable?)
            }
            // Kind 4 runs once drawing has been observed. It sets the shared flag and marks the
            // state done before removing the payload listener and clearing the pending callbacks.
            4 -> {
                val bmp = com.bumptech.glide.load.resource.bitmap.s_2.a()
                CharBuffer.check()

                bmp.d.set(true)
                val outer = owner as DrawWatcher
                outer.state.done = true

                val surface = (owner as DrawWatcher).view
                val listener = payload as DrawWatcher
                surface.getViewTreeObserver().removeOnDrawListener(listener)

                (owner as DrawWatcher).state.callbacks.clear()
            }
            // Kind 5 handles a connected service, with the connection's lock held throughout. A
            // null binder fails the connection with code 0.
            5 -> {
                val self = payload as MessengerConnection
                val binder = owner as IBinder?
                synchronized(self) {
                    if (binder == null) {
                        self.fail(0, "Null service connection")
                    } else {
                        try {
                            // A RemoteException while wrapping the binder fails the connection and
                            // returns, so the state is not advanced and no follow-up task is
                            // scheduled.
                            self.service = androidx.work.impl.model.c_2(binder)
                        } catch (re: RemoteException) {
                            self.fail(0, re.message)
                            return
                        }
                        // State is set to 2 only after the service is stored, and only then is the
                        // follow-up task handed to the client's executor.
                        self.state = 2
                        (self.client.executor as ScheduledExecutorService).execute(ProfileAddSeizureNameFragmentArgs(self, 0))
                    }
                }
            }
            // Kind 6 is a request timeout. If the request is still in the map, no response has
            // arrived yet, so it is removed and failed with code 3. If it is absent, it was
            // already answered and nothing happens.
            6 -> {
                val self = payload as MessengerConnection
                val token = (owner as PendingRequest).requestId
                synchronized(self) {
                    val pending = self.requests.get(token) as PendingRequest?
                    if (pending != null) {
                        m_2.g("MessengerIpcClient", "Timing out request: $token")
                        self.requests.remove(token)
                        val net = zzt(3, "Timed out waiting for response", null)
                        pending.fail(net)
                        // Called after the removal so the connection can be released once no
                        // requests remain.
                        self.releaseIfIdle()
                    }
                }
            }
            // Kind 7 handles a connection result, but only while a connection is still registered
            // for this API key. Code 0 marks the callback ready, and any other code is passed to
            // handleFailure unchanged.
            7 -> {
                val self = owner as TotalsGraphData
                val client = self.manager as ApiManager
                val stub = client.connections.get(self.apiKey as ApiKey) as ApiConnection?
                if (stub != null) {
                    val result = payload as ConnectionStatus
                    if (result.code == 0) {
                        self.ready = true

                        val apiClient = self.client as com.google.android.gms.common.api.c_2

                        // When m() is true, the stored account accessor and scopes are used, and
                        // nothing is sent if no accessor has been stored yet. Otherwise h is
                        // called with no accessor and the scopes from b().
                        if (apiClient.m()) {
                            if (self.ready) {
                                val accRef = self.accountAccessor as AccountAccessor?
                                if (accRef != null) {
                                    apiClient.h(accRef, self.scopes as Set<*>)
                                }
                            }
                        } else {
                            try {
                                apiClient.h(null, apiClient.b())
                            } catch (ex: SecurityException) {
                                m_2.d("GoogleApiManager", "Failed to get service from broker. ", ex)
                                apiClient.c("Failed to get service from broker.")
                                // A SecurityException is turned into a failure with status 10
                                // after the client is told why.
                                stub.handleFailure(ConnectionStatus(10), null)
                            }
                        }
                    } else {
                        stub.handleFailure(result, null)
                    }
                }
            }
            // Kind 8 handles a sign-in response. Each path calls client.disconnect(). The early
            // return for a resolve-account failure disconnects before returning, and every other
            // path reaches the final disconnect.
            8 -> {
                val pair = payload as SignInResponse
                val conn = pair.status
                val ok = conn.code == 0
                val self = owner as SaveError
                if (ok) {
                    val holder = pair.response
                    DeviceSwipeState.checkNotNull(holder)
                    val coordRes = holder.status
                    if (coordRes.code != 0) {
                        val msg = coordRes.toString()
                        m_2.i(Exception(), "SignInCoordinator", "Sign-in succeeded with resolve account failure: ".plus(msg))
                        val cb = self.callback
                        cb.onFailed(coordRes)
                        self.client.disconnect()
                        return
                    }
                    val cb = self.callback
                    val binder2 = holder.accountBinder
                    var acc: AccountAccessor? = null
                    if (binder2 != null) {
                        // queryLocalInterface returns the object itself when the binder lives in
                        // this process. Otherwise a proxy is built on the same binder and
                        // descriptor.
                        val iIface = binder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        acc = if (iIface is AccountAccessor) iIface else AccountAccessorProxy(binder2, "com.google.android.gms.common.internal.IAccountAccessor", 0)
                    }
                    val scopes = if (acc != null) self.scopes else null
                    // Both an accessor and scopes are required. They are stored on the callback
                    // even if it is not ready yet, and sent only once ready. A missing accessor or
                    // missing scopes fails with status 4.
                    if (acc != null && scopes != null) {
                        cb.accountAccessor = acc
                        cb.scopes = scopes
                        if (cb.ready) {
                            (cb.client as com.google.android.gms.common.api.c_2).h(acc, scopes)
                        }
                    } else {
                        m_2.i(Exception(), "GoogleApiManager", "Received null response from onSignInSuccess")
                        cb.onFailed(ConnectionStatus(4))
                    }
                } else {
                    self.callback.onFailed(conn)
                }
                self.client.disconnect()
            }
            // Kind 9 logs the work id and hands the work spec to the wrapped scheduler.
            9 -> {
                val logger = u_2.d()
                val tag = DelayedScheduler.TAG
                val work = payload as q_2
                logger.a(tag, "Scheduling work " + work.a)
                val manager = owner as DelayedScheduler
                val sched = manager.scheduler
                sched.schedule(work)
            }
            // Kind 10 looks up the work spec under the delegate's lock k. It then, under its own
            // separate lock, records the spec and the job built for it, both keyed by
            // U2_2.a(spec). The two locks are taken one after the other, never nested.
            10 -> {
                val self = owner as ConstraintScheduler
                val delegate = self.workManager.f
                val id = payload as String
                val workSpec: q_2?
                synchronized(delegate.k) {
                    val wrapper = delegate.c(id)
                    workSpec = wrapper?.a
                }
                // Nothing is tracked when the id no longer resolves to a spec or when c() is
                // false.
                if (workSpec != null && workSpec.c()) {
                    val self2 = owner as ConstraintScheduler
                    synchronized(self2.lock) {
                        self2.trackedSpecs.put(U2_2.a(workSpec), workSpec)
                        val factory = self2.constraintsTracker
                        val item = j_2.a(factory, workSpec, (self2.taskExecutor as CoroutineScopeHolder).scope, self2)
                        self2.jobs.put(U2_2.a(workSpec), item)
                    }
                }
            }
            // Kind 11 replies with the payload as a success.
            11 -> {
                (owner as ResultReply).success(payload)
            }
            12 -> {
                applyAndPost()
            }
            13 -> {
                runAndRelease()
            }
            // Kind 14 finishes a version check. A failure stored in the future is reported
            // directly. Otherwise the future must be done, and its value is compared with
            // minVersion. Example: result 3 and need 5 sends a disconnect message and fails the
            // result future with ApiVersionException(3, 5). Result 5 sends an execute message
            // instead.
            14 -> {
                val fut = payload as N_2
                val self = owner as VersionCheckCallback
                val isFail = fut is FailureAccess

                if (isFail) {
                    val failed = fut as o_2
                    // The throwable is taken from c.a only when the future is a g_2 whose c is a
                    // b_2. In every other case the normal path below reads the value.
                    val thrownInner = if (failed is com.google.common.util.concurrent.g_2) {
                        val c = failed.c
                        if (c is com.google.common.util.concurrent.b_2) c.a else null
                    } else {
                        null
                    }
                    if (thrownInner != null) {
                        self.onFailure(thrownInner)
                        return
                    }
                }

                val o: Any?
                try {
                    // This check throws when the future is not done. The Throwable catch below
                    // reports that error as a failure.
                    com.google.common.base.y.u(fut.isDone, "Future was expected to be done: %s", fut)
                    o = com.google.common.util.concurrent.H_2.g(fut)
                } catch (ee: ExecutionException) {
                    self.onFailure(ee.cause)
                    return
                } catch (th: Throwable) {
                    self.onFailure(th)
                    return
                }
                val result = o as Int

                val future = self.resultFuture as S_2
                val taskArg = self.request as HealthRequest
                val need = self.minVersion

                if (result < need) {
                    val dispatcher = taskArg.dispatcher
                    val owner2 = taskArg.target
                    val message = DisconnectMessage(owner2)
                    val handler = dispatcher.handler
                    // Both outcomes go to the dispatcher's handler as message code 3, so their
                    // order is kept with other messages on that handler.
                    handler.sendMessage(handler.obtainMessage(3, message))
                    future.k(ApiVersionException(result, need))
                } else {
                    val dispatcher = taskArg.dispatcher
                    val conn = self.operation as RemoteOperation
                    val owner2 = taskArg.target
                    val message = ExecuteMessage(taskArg, owner2, conn, future)
                    val handler = dispatcher.handler
                    handler.sendMessage(handler.obtainMessage(3, message))
                }
                return
            }
            // Kind 15 drains the reference queue while owner's set is non-empty. remove() blocks
            // until a reference is enqueued.
            15 -> {
                val q = payload as ReferenceQueue<*>
                while (!(owner as Set<*>).isEmpty()) {
                    try {
                        val ph = q.remove() as k_2
                        // A reference that is no longer in its set was already handled, so it is
                        // skipped without clear().
                        if (!ph.a.remove(ph)) {
                            continue
                        }
                        ph.clear()
                    } catch (interrupted: InterruptedException) {}
                }
            }
            // Kind 16 runs the callable and completes the source. An MlKitException is passed
            // through as is, and any other Exception is wrapped with code 13. Only Exception
            // subtypes are caught.
            16 -> {
                val task = payload as Callable<*>
                val tcs = owner as CompletionSource

                var out: Any? = null
                try {
                    out = task.call()
                } catch (e: MlKitException) {
                    tcs.setException(e)
                    return
                } catch (e: Exception) {
                    val wrapper = MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e)
                    tcs.setException(wrapper)
                    return
                }
                tcs.setResult(out)
            }
            17 -> {
                releaseDetector()
            }
            // Kind 18 runs one command on behalf of the serial executor. t and b are the same
            // AtomicReference, seen under two type views.
            18 -> {
                val cmd = payload as Runnable
                val self = owner as SerialExecutor
                val t = self.runningThread as AtomicReference<Thread?>
                val b = self.runningThread as AtomicReference<Any?>
                val prev = t.getAndSet(Thread.currentThread())
                // A thread that is already recorded means another command is running, so this run
                // throws without running its command.
                if (prev != null) {
                    throw IllegalStateException()
                }
                try {
                    cmd.run()
                } catch (th: Throwable) {
                    // On failure the running thread is still cleared and afterRun still runs. A
                    // throwable from that cleanup is attached to the original with addSuppressed
                    // through reflection, and the original is rethrown.
                    try {
                        b.set(null)
                        self.afterRun()
                    } catch (inner: Throwable) {
                        try {
                            val args = arrayOf<Any?>(inner)
                            val types = arrayOf<Class<*>>(Throwable::class.java)
                            val method = Throwable::class.java.getDeclaredMethod("addSuppressed", *types)
                            method.invoke(th, *args)
                        } catch (ignore: Exception) {}
                    }
                    throw th
                }
                // On success the same cleanup runs in the same order: clear the thread, then
                // afterRun.
                b.set(null)
                self.afterRun()
            }
            // Kind 19 is a one-time setup guarded by stub.l. Every throwable is swallowed, and l
            // is set only after every step succeeds, so a failed attempt is tried again on the
            // next run.
            19 -> {
                val site = payload as com.singular.sdk.internal.E_2
                val stub = owner as com.singular.sdk.internal.E_2
                if (!stub.l) {
                    val ctx = stub.a
                    try {
                        val prefs = ctx.getSharedPreferences("singular-first-install", Context.MODE_PRIVATE)
                        // missing is true only on the first open after install. The flag is then
                        // written as true, so later runs read false.
                        val missing = !prefs.getBoolean("wasOpenedAfterInstall", false)
                        if (missing) {
                            val edit = ctx.getSharedPreferences("singular-first-install", Context.MODE_PRIVATE).edit()
                            edit.putBoolean("wasOpenedAfterInstall", true)
                            // commit() writes synchronously, so the flag is on disk before setup
                            // continues.
                            edit.commit()
                        }
                        site.m = missing

                        val app = site.a
                        try {
                            val cfg = stub.d.featureFlag
                            val u = com.singular.sdk.internal.q_2(app, cfg)
                            site.f = u
                            com.singular.sdk.internal.m_2.a().c()
                            val res = com.singular.sdk.internal.o_2.b()
                            res.b = res.a(com.singular.sdk.internal.m_2.a(), app)
                            val r2 = com.singular.sdk.internal.o_2.b()
                            val alt = r2.a(com.singular.sdk.internal.m_2.a(), app)
                            // The result is computed a second time, and r2.a is cleared only when
                            // that second result is null.
                            if (alt == null) {
                                r2.a = null
                            }
                            com.singular.sdk.internal.i_2.b().e(ctx)
                            com.singular.sdk.internal.i_2.b().d()
                            site.e = com.singular.sdk.internal.B_2(site)
                            stub.l = true
                        } catch (ignore: Throwable) {}
                    } catch (ignored: Throwable) {}
                }
            }
            // Kind 20 passes the payload to c on owner.
            20 -> {
                val self = owner as com.singular.sdk.internal.E_2
                val incoming = payload as com.singular.sdk.internal.f_2
                self.c(incoming)
            }
            // Kind 21 throws on whichever thread runs it. The message names the transformation
            // key, and the cause is the original exception.
            21 -> {
                val ex = owner as RuntimeException
                val xf = payload as Transformation
                val message = "Transformation " + xf.key() + " crashed with exception."
                throw RuntimeException(message, ex)
            }
            // Kind 22 passes the handler to D on the continuation.
            22 -> {
                val self = owner as CancellationHandler
                val continuation = payload as kotlinx.coroutines.k_2
                continuation.D(self)
            }
            // Kind 23 bridges a finished future into a continuation. A cancelled future cancels
            // the continuation, a value resumes it with success, and an ExecutionException resumes
            // it with failure using the unwrapped cause.
            23 -> {
                val fut: o_2 = payload as S_2
                val into = owner as kotlinx.coroutines.k_2
                val isCancelled = fut.c is com.google.common.util.concurrent.a_2
                if (isCancelled) {
                    into.cancel(null as Throwable?)
                } else {
                    try {
                        val g = com.google.common.util.concurrent.H_2.g(fut)
                        into.resumeWith(Result.success(g))
                    } catch (ex: ExecutionException) {
                        val outEx = ex.cause!!
                        into.resumeWith(Result.failure(outEx))
                    }
                }
            }
            24 -> {
                installNetworkBreadcrumbs()
            }
            // Kind 25 passes the payload to D on owner.
            25 -> {
                (owner as kotlinx.coroutines.k_2).D(payload as Y_2)
            }
            26 -> {
                // Runs queued tasks, handing back to the dispatcher once 16 have run in a row.
                var runs = 0
                val limited = owner as kotlinx.coroutines.internal.f_2
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (ex: Throwable) {
                        // A throwable from one task is reported to the coroutine exception
                        // handler, and the loop moves on to the next task.
                        C_2.w(ex, EmptyCoroutineContext)
                    }
                    val next = limited.d1()
                    if (next == null) break
                    payload = next
                    runs += 1
                    if (runs >= 16) {
                        val disp = limited.e
                        if (disp.b1(limited)) {
                            // This same instance is re-dispatched with payload already holding the
                            // next task, so that task runs first when dispatch resumes.
                            disp.C(limited, this)
                            return
                        }
                    }
                }
            }
            // Kind 27 passes owner and Unit to c on the payload.
            27 -> {
                val self = owner as kotlinx.coroutines.selects.a_2
                val pair = payload as kotlinx.coroutines.selects.f_2
                pair.c(self, Unit)
            }
            // Kind 28 chains a continuation that returns a plain value. A cancelled source cancels
            // the result without calling the continuation. The payload is read both as PromiseImpl
            // and as Promise, so it must be both.
            28 -> {
                val holder = payload as PromiseImpl
                if (holder.canceled) {
                    val task = owner as ContinuationListener
                    task.result.cancel()
                } else {
                    val task = owner as ContinuationListener
                    val next: Any?
                    try {
                        next = task.continuation.resolve(payload as Promise)
                    } catch (ee: RuntimeExecutionException) {
                        if (ee.cause is Exception) {
                            val cause = ee.cause as Exception
                            task.result.setException(cause)
                        } else {
                            task.result.setException(ee)
                        }
                        return
                    } catch (ex: Exception) {
                        task.result.setException(ex)
                        return
                    }
                    task.result.setResult(next)
                }
            }
            else -> {
                // The default branch chains a continuation that returns a promise. Exceptions are
                // unwrapped the same way as in kind 28, and a null promise is reported as a
                // NullPointerException.
                var ret: Promise? = null
                try {
                    val task = owner as ContinuationListener
                    ret = task.continuation.resolve(payload as Promise) as Promise?
                } catch (e: RuntimeExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        (owner as ContinuationListener).result.setException(cause)
                    } else {
                        (owner as ContinuationListener).result.setException(e)
                    }
                    return
                } catch (e: Exception) {
                    (owner as ContinuationListener).result.setException(e)
                    return
                }
                if (ret == null) {
                    (owner as ContinuationListener).onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val task = owner as ContinuationListener
                    // The listener is registered for success and failure on the immediate
                    // executor, and is also enqueued directly on the returned promise, which must
                    // be a PromiseImpl. notifyListeners then runs the queue right away if that
                    // promise has already finished.
                    val des = ExecutorHolder.immediate
                    ret.addSuccessListener(des, task)
                    ret.addFailureListener(des, task)
                    val impl = ret as PromiseImpl
                    impl.listeners.enqueue(ListenerRegistration(des, task as TaskListener))
                    impl.notifyListeners()
                }
            }
        }
    }

    /**
     * Only kind 14 gets a custom string. It builds a helper over this instance, links a new x(27,
     * false) holder into the helper's chain and sets that holder's e to the version callback, so
     * the helper's output includes that callback.
     */
    override fun toString(): String {
        if (kind != 14) {
            return super.toString()
        }
        val helper = com.google.common.base.y.G(this)
        val hidden = androidx.work.impl.model.x(27, false)
        val field = helper.f as androidx.work.impl.model.x
        field.f = hidden
        helper.f = hidden
        hidden.e = owner as VersionCheckCallback
        return helper.toString()
    }
}
