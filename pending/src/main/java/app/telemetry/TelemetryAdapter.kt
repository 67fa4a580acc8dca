/*
 * Holds an integer kind and an untyped payload and implements many unrelated interfaces, with each
 * method casting payload to the one type it needs: a ByteBuffer, MediaCodec, Parcel,
 * ContentInfo.Builder, multi-value map, list stack, provider or listener. A method therefore
 * throws ClassCastException when payload holds another type. One group of methods reads a token
 * stream recursively into a stack held in payload: readValue pushes containers and keys, and
 * addValue and finishEntry fold finished values into the entry beneath them. Another group turns
 * stack traces into frame objects, and isInApp supplies the in-app flag for each frame.
 */
package app.telemetry

import android.content.ClipData
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.ContentInfo
import androidx.collection.I_2
import androidx.collection.L_2
import androidx.compose.animation.core.B_2
import androidx.compose.animation.core.n_2
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import aws.smithy.kotlin.runtime.http.operation.r_2
import aws.smithy.kotlin.runtime.http.operation.w
import aws.smithy.kotlin.runtime.http.operation.z_2
import aws.smithy.kotlin.runtime.io.middleware.Phase
import aws.smithy.kotlin.runtime.util.q_2
import bindings.BindingFactory
import cache.CachedProviders
import callbacks.IndexedCallback
import calls.ClientCall
import checks.Preconditions
import codec.BufferEnqueuer
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.misano.epsy.ui.learning.ui.ListAccess
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.x
import content.ContentInfoWrapper
import decoder.CryptoBuffer
import decoder.CryptoConfig
import delegates.PropertyDelegate
import encoding.TraceIdEncoder
import factories.DependencyFactory
import flags.ContextKeyStore
import io.sentry.V_2
import io.sentry.X_2
import io.sentry.Y_2
import io.sentry.Z_2
import io.sentry.a0
import io.sentry.b0_2
import io.sentry.c0_2
import io.sentry.d0_2
import io.sentry.d1_2
import io.sentry.protocol.v
import io.sentry.r1_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.reflect.u_2
import modules.AppModule
import observers.Observer
import observers.ObserverHost
import operations.OperationAttributes
import parcels.ParcelSupport
import providers.ModuleProvider
import requests.CallRequest
import schemes.AuthSchemeIds
import service.ServiceClient
import service.ServiceStub
import subtitles.CueTimeline
import tasks.CompletedTask
import tasks.CompletionListener
import tasks.ResultSink
import timber.log.Timber
import units.TextUnitPacking
import units.TextUnitTypes

/**
 * Which interface methods are usable depends on the constructor used, because the constructor
 * decides what payload holds; onComplete and w also branch on kind.
 */
class TelemetryAdapter : BufferEnqueuer, PropertyDelegate, CompletionListener, ClientCall,
    n_2,
    androidx.core.view.c_2, aws.smithy.kotlin.runtime.identity.e_2, aws.smithy.kotlin.runtime.http.operation.b_2,
    com.bumptech.glide.load.resource.bitmap.i_2,
    x, CueTimeline, r_2 {

    /**
     * Set once by a constructor and read by onComplete (4 versus any other value) and w (16 versus
     * any other value).
     */
    val kind: Int
    /**
     * Untyped state whose real type follows from the constructor; setValue replaces it later with
     * a new Observer.
     */
    var payload: Any? = null

    /**
     * The builder flag is ignored and payload stays null until assigned from outside.
     */
    constructor(kind: Int, builder: Boolean) {
        this.kind = kind
    }

    constructor(deprecatedV2: Any?, kind: Int) {
        this.kind = kind
        payload = deprecatedV2
    }

    /**
     * Each CachedProviders.of wraps a factory, and later factories take earlier providers as
     * inputs, so these steps must run in this order; the last wrapped provider becomes payload.
     */
    constructor(module: AppModule) {
        kind = 6
        val moduleProvider = ModuleProvider(module, 12)
        val c = CachedProviders.of(DependencyFactory(moduleProvider, 9))
        val c1 = CachedProviders.of(androidx.work.impl.model.l_2(8, moduleProvider, c))
        val c3 = CachedProviders.of(BindingFactory(moduleProvider, 11))
        val c4 = CachedProviders.of(androidx.work.impl.model.x(c1, 7, c3, moduleProvider))
        payload = CachedProviders.of(org.bouncycastle.jcajce.util.a_2(c4, 11))
    }

    constructor(defaultProvider: aws.sdk.kotlin.services.s3.g_2) {
        kind = 16
        payload = defaultProvider
    }

    constructor(fallbackProvider: aws.sdk.kotlin.runtime.auth.credentials.internal.sts.e_2) {
        kind = 23
        payload = fallbackProvider
    }

    constructor(diagnosticTransformer: aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.e_2) {
        kind = 17
        payload = diagnosticTransformer
    }

    /**
     * Kinds 14, 15, 25 and 29 get specific payloads and every other kind gets an empty I_2 map,
     * which putValue, removeValue and removeScope expect; kind 25 gives the ArrayList that the
     * stack reader methods use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> this.payload = AtomicBoolean(false)
            15 -> {
                // Messages posted to this Handler run on the main thread without waiting for vsync
                // barriers, since it comes from createAsync.
                this.payload = Handler.createAsync(Looper.getMainLooper())
            }

            25 -> {
                this.payload = ArrayList<Any?>()
            }

            29 -> {
                this.payload = aws.smithy.kotlin.runtime.util.n_2.b
            }

            else -> {
                this.payload = I_2<Any?, Any?>()
            }
        }
    }

    constructor(nameToHandlers: ByteBuffer) {
        kind = 19
        payload = nameToHandlers
        // Sets big-endian order on the caller's buffer; g builds its 16-bit value from single
        // bytes, so it reads high byte first either way.
        nameToHandlers.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * The content methods m, i, setExtras and build later cast this payload to
     * ContentInfo.Builder.
     */
    constructor(data: ClipData, weakThis: Int) {
        kind = 13
        payload = androidx.core.splashscreen.a_2.h(data, weakThis)
    }

    /**
     * Returns null for a null or empty array; otherwise skips null elements, keeps at most 100
     * frames and reverses them, so the outermost kept call comes first.
     */
    fun buildStackFrames(e: Array<out StackTraceElement?>?, inApp: Boolean): ArrayList<v>? {
        if (e != null && e.isNotEmpty()) {
            val result = ArrayList<v>()
            for (stackFrame in e) {
                if (stackFrame == null) {
                    continue
                }
                val className: String = stackFrame.className
                // When inApp is false, frames from io.sentry packages are dropped, except those
                // under the samples and mobile subpackages.
                if (!inApp && (
                            className.startsWith("io.sentry.") &&
                                    !className.startsWith("io.sentry.samples.") &&
                                    !className.startsWith("io.sentry.mobile.")
                            )
                ) {
                    continue
                }
                result.add(
                    v().apply {
                        // isInApp casts payload to r1_2, so this method needs an instance built
                        // with those options.
                        j = (isInApp(className))
                        this.e = (className)
                        d = (stackFrame.methodName)
                        c = (stackFrame.fileName)
                        // A negative line number leaves f unset rather than storing it.
                        if (stackFrame.lineNumber >= 0) {
                            f = (stackFrame.lineNumber)
                        }
                        l = (stackFrame.isNativeMethod)
                    })
                // The cap applies in input order, so from a 150-element trace the first 100
                // elements are kept before the list is reversed.
                if (result.size >= 100) {
                    break
                }
            }
            Collections.reverse(result)
            return result
        }
        return null
    }

    /**
     * Always reports version 1.
     */
    fun version(): Int {
        return 1
    }

    /**
     * Rebuilds the context so that every single context for which p() is true gets its key from
     * the ContextKeyStore in payload; other contexts pass through unchanged.
     */
    override fun C(credential: LDContext): LDContext {
        var context = credential
        val keyStore = payload as ContextKeyStore?
        if (context.q()) {
            var index = 0
            // The outer loop only looks for a sub-context with p() true; once it finds one, the
            // inner loop starts again at index 0 and rebuilds every sub-context into a new
            // multi-context.
            for (value in 0..<context.i()) {
                if (context.g(value).p()) {
                    val multiBuilder = com.launchdarkly.sdk.d_2()
                    while (index < context.i()) {
                        var single: LDContext = context.g(index)
                        if (single.p()) {
                            val builder = LDContext.b(single)
                            builder.b = keyStore!!.keyFor(single.k())
                            single = builder.a()
                        }
                        multiBuilder.a(single)
                        index++
                    }
                    // When no sub-context matches, the loop finishes and the original context is
                    // returned as is.
                    return multiBuilder.b()
                }
            }
        } else if (context.p()) {
            val builder = LDContext.b(context)
            builder.b = keyStore!!.keyFor(context.k())
            context = builder.a()
        }
        return context
    }

    /**
     * Returns true only when one item is left on the stack, meaning the top-level value is
     * complete; otherwise it pops the finished value and attaches it to the entry beneath and
     * returns false.
     */
    fun finishEntry(): Boolean {
        if ((payload as ArrayList<*>).size == 1) {
            return true
        }
        val value: Y_2? = this.peekTop()
        this.popTop()
        // A key on top means the value belongs to an a0 entry: the key is popped and the value is
        // stored in that entry's map under the key's name.
        if (this.peekTop() is b0_2) {
            val key: b0_2? = this.peekTop() as b0_2?

            this.popTop()
            val obj: a0? = this.peekTop() as a0?

            if (key != null && value != null && obj != null) {
                obj.a.put(key.a, value.getValue())
            }
        } else if (this
                .peekTop() is Z_2
        ) {
            // With a Z_2 on top, the value is appended to its list; the Z_2 itself stays on the
            // stack.
            val arrayObject: Z_2? = this.peekTop() as Z_2?

            if (value != null && arrayObject != null) {
                arrayObject.a.add(value.getValue())
            }
        }

        return false
    }

    /**
     * Returns true when a lone non-null value arrives on an empty stack and becomes the whole
     * result; a null value on an empty stack matches no branch and returns false, so reading
     * continues.
     */
    @Suppress("UNCHECKED_CAST")
    fun addValue(bytes: X_2): Boolean {
        val x = bytes.e()
        if (this.peekTop() == null && x != null) {
            (this.payload as ArrayList<Any?>).add(c0_2(x))

            return true
        }
        // After a key, the value goes into the a0 beneath it under the key's name and the key is
        // popped; inside a Z_2 it is appended.
        if (this.peekTop() is b0_2) {
            val key = this.peekTop() as b0_2

            this.popTop()
            val obj = this.peekTop() as a0
            obj.a.put(key.a, x)
        } else if (this
                .peekTop() is Z_2
        ) {
            val bytes2 = this.peekTop() as Z_2

            bytes2.a.add(x)
        }

        return false
    }

    /**
     * Registers a d_2 wrapping this instance in the operation's middleware options, ordered after
     * the handlers already in that phase.
     */
    fun registerMiddleware(self: z_2) {
        val options = self.a.c as aws.smithy.kotlin.runtime.io.middleware.g_2
        options.b(aws.smithy.kotlin.runtime.io.middleware.d_2(this), Phase.Order.After)
    }

    /**
     * Include prefixes are checked first, so a class that matches both an include and an exclude
     * counts as in-app; null means neither matched, and a null or empty name counts as in-app.
     */
    fun isInApp(className: String?): Boolean? {
        if (className != null && !className.isEmpty()) {
            val options = payload as r1_2
            for (include in options.getInAppIncludes()) {
                if (className.startsWith(include)) {
                    return true
                }
            }
            for (exclude in options.getInAppExcludes()) {
                if (className.startsWith(exclude)) {
                    return false
                }
            }
            return null
        }
        return true
    }

    /**
     * Passing null forwards null to the payload's T; otherwise every key gets a fixed string
     * prefix before the new map is handed over.
     */
    fun setPrefixedTags(removeTags: HashMap<*, *>?) {
        val thread = payload as d1_2?
        if (removeTags == null) {
            thread!!.T(null)
            return
        }
        val prefixedTags = HashMap<String, Any?>()
        for (tag in removeTags.entries) {
            // Each key is cast to String, so a map with a non-String key throws ClassCastException
            // here.
            prefixedTags["samsung_" + tag.key as String] = tag.value
        }

        thread!!.T(prefixedTags)
    }

    /**
     * Handles one token per call and then calls itself until a handler reports that the top-level
     * value is complete or token 9 appears.
     */
    @Suppress("UNCHECKED_CAST")
    fun readValue(mediaType: d0_2) {
        // The token ordinal picks the action: 0 and 2 push a new Z_2 or a0 container, 1 and 3
        // close one through finishEntry, 4 pushes a key, 5 to 8 add a value, and 9 ends reading.
        val token = (mediaType.d as io.sentry.vendor.gson.stream.a_2).f1().ordinal
        val x = payload as ArrayList<Any?>
        val bytes = mediaType.d as io.sentry.vendor.gson.stream.a_2
        val `in`: Boolean
        when (token) {
            0 -> {
                bytes.d()

                x.add(Z_2())
                `in` = false
            }

            // Closing a container leaves it on the stack as the finished value, and finishEntry
            // then pops it into its parent.
            1 -> {
                bytes.u()

                `in` = this.finishEntry()
            }

            2 -> {
                mediaType.f()

                x.add(a0())
                `in` = false
            }

            3 -> {
                mediaType.i()

                `in` = this.finishEntry()
            }

            // The key stays on the stack until addValue or finishEntry consumes it together with
            // its value.
            4 -> {
                x.add(b0_2(bytes.L0()))

                `in` = false
            }

            5 -> `in` = this.addValue(V_2(mediaType, 0))

            // Values for ordinal 6 are produced by an IndexedCallback tied to this instance and
            // the reader.
            6 -> `in` =
                this.addValue(IndexedCallback(22, this, mediaType))

            7 -> `in` = this.addValue(V_2(mediaType, 1))

            // For ordinal 8 the reader consumes the token and io.sentry.x(1) stands in as the
            // value added.
            8 -> {
                bytes.b1()

                `in` = this.addValue(io.sentry.x(1))
            }

            9 -> `in` = true
            else -> `in` = false
        }
        // Keeps reading tokens until the top-level value is complete.
        if (!`in`) {
            this.readValue(mediaType)
        }
    }

    /**
     * Does nothing on an empty stack, so a pop never throws.
     */
    fun popTop() {
        val stack = payload as ArrayList<*>
        if (stack.isEmpty()) {
            return
        }
        stack.removeAt(stack.size - 1)
    }

    fun acquire(dispatcher: SessionEventDispatcher?) {
    }

    /**
     * Returns true only when value was actually removed; when that leaves the key's set empty, the
     * key itself is removed too.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = payload as I_2<Any?, Any?>
        val existing = map.b(key)
        var removed = false
        if (existing == null) {
            return false
        }
        if (existing is L_2<*>) {
            val set = existing as L_2<Any?>
            val wasRemoved = set.j(value)
            if (wasRemoved && set.b()) {
                map.g(key)
            }
            return wasRemoved
        }
        // A single stored value is compared with equals, and the key is removed only on a match.
        if (existing == value) {
            map.g(key)
            removed = true
        }
        return removed
    }

    /**
     * Copies at most the requested count from the buffer into the start of bytes; -1 means nothing
     * was copied, either because the buffer is used up or because 0 bytes were asked for. Example:
     * 3 bytes remaining and a request for 10 copy 3 and return 3.
     */
    override fun M(`in`: Int, bytes: ByteArray): Int {
        val source = payload as ByteBuffer
        val min = Math.min(`in`, source.remaining())
        if (min == 0) {
            return -1
        }
        source.get(bytes, 0, min)
        return min
    }

    /**
     * Walks every occupied slot of the map's metadata groups and removes scope from each value; an
     * entry is dropped when its set becomes empty or when its single value is the same object as
     * scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeScope(scope: Any?) {
        val map = payload as I_2<Any?, Any?>
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                // Each metadata long packs eight slot bytes, and a byte below 128 marks an
                // occupied slot.
                var slot = metadata[group]
                // Skip groups that hold no full slots.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group before the last scans 8 slots; for the last group (group equal
                    // to lastIndex) the inverted difference is -1, so the shift yields 1 and only
                    // 7 slots are scanned.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (group shl 3) + offset
                            val value = map.c[index]
                            val remove: Boolean
                            if (value is L_2<*>) {
                                val set = value as L_2<Any?>
                                set.j(scope)
                                remove = set.b()
                            } else {
                                remove = value === scope
                            }
                            if (remove) {
                                // Removal goes by slot index, so the scan continues safely over
                                // the rest of the group.
                                map.h(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so this return ends the walk
                    // after it.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Reports no support for any input.
     */
    fun isSupported(c: String?): Boolean {
        return false
    }

    /**
     * The buffer's crypto info is passed to MediaCodec with offset 0.
     */
    override fun queueSecureInputBuffer(index: Int, buffer: CryptoBuffer, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo: MediaCodec.CryptoInfo = buffer.cryptoInfo
        (payload as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Sends a one-way binder call and then completes the sink with null, without waiting for any
     * reply.
     */
    override fun accept(client: Any?, completion: Any?) {
        val connection: com.google.android.gms.common.internal.a_2 = client as ServiceClient
        val resultSink = completion as ResultSink
        val service: com.google.android.gms.internal.common.a_2 = connection.q() as ServiceStub
        val parcel = Parcel.obtain()
        // The interface token comes first so the receiving side can check which interface the call
        // is for.
        parcel.writeInterfaceToken(service.i)
        ParcelSupport.marker
        // A 0 or 1 flag tells the receiver whether a request parcel follows.
        val request = payload as CallRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
            service.h.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; in that case the exception skips
            // setResult.
            parcel.recycle()
        }
        resultSink.setResult(null)
    }

    override fun setParameters(bundle: Bundle) {
        (payload as MediaCodec).setParameters(bundle)
    }

    override fun build(): androidx.core.view.f_2 {
        return androidx.core.view.f_2(ContentInfoWrapper((payload as ContentInfo.Builder).build()))
    }

    /**
     * The MediaCodec offset is fixed at 0, so data must start at the beginning of the input
     * buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (payload as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Describes a timeline with a single event at time 0: a negative time points to that event,
     * and any later time has no next event.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0L) 0 else -1
    }

    override fun getEventTime(index: Int): Long {
        Preconditions.checkArgument(index == 0)
        return 0L
    }

    /**
     * Returns the list registered for the request's operation name, or the default list in
     * registry.e when the name is not listed.
     */
    override suspend fun f(request: w): List<*> {
        val attributes = request.a
        val operationName = k3_2.a(attributes, OperationAttributes.operationName) as String
        val registry = (payload as aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.e_2).r
        val options = (registry.d as Map<*, *>).get(operationName)
        return (if (options == null) registry.e as List<*> else options) as List<*>
    }

    override fun flush() {
    }

    /**
     * Reads two unsigned bytes, high byte first; bytes 0x12 and 0x34 give 0x1234.
     */
    override fun g(): Int {
        return n().toInt() shl 8 or n().toInt()
    }

    override fun get(position: Int): B_2 {
        return payload as B_2
    }

    override fun getValue(thisRef: ObserverHost, property: u_2<*>): Observer? {
        return payload as Observer?
    }

    /**
     * Cues are all of payload from time 0 onward and empty for negative times, matching the single
     * event at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<*> {
        return if (timeUs >= 0L) payload as List<*> else Collections.emptyList<Any>()
    }

    override fun i(uri: Uri) {
        androidx.core.splashscreen.a_2.r(payload as ContentInfo.Builder, uri)
    }

    /**
     * Kind 4 only releases a latch; every other kind resumes a coroutine, passing null after
     * logging when the task failed, so the waiting caller never receives an exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: CompletedTask<*>) {
        when (kind) {
            4 -> (payload as CountDownLatch).countDown()
            else -> {
                val continuation = payload as Continuation<Any?>
                if (task.isSuccessful()) {
                    continuation.resumeWith(Result.success(task.getResult()))
                } else {
                    Timber.a.l("Fetch FCM registration token failed")
                    continuation.resumeWith(Result.success(null))
                }
            }
        }
    }

    /**
     * Adds a trace-id header only when the request lacks one and both environment variables are
     * set; in every case the same request is returned.
     */
    override suspend fun k(request: Any?): Any? {
        val operationRequest = request as w
        if (!(operationRequest.b as aws.smithy.kotlin.runtime.http.request.b_2).e.h("X-Amzn-Trace-Id")) {
            val environment = payload as q_2
            val traceId = environment.a("_X_AMZN_TRACE_ID")
            if (environment.a("AWS_LAMBDA_FUNCTION_NAME") != null && traceId != null) {
                (operationRequest.b as aws.smithy.kotlin.runtime.http.request.b_2).e.F(
                    TraceIdEncoder.DEFAULT.encode(traceId),
                    "X-Amzn-Trace-Id"
                )
            }
        }
        return operationRequest
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun m(flags: Int) {
        androidx.core.splashscreen.a_2.q(payload as ContentInfo.Builder, flags)
    }

    /**
     * Returns one byte as an unsigned value, so byte -1 gives 255, and throws EndOfFileException
     * when nothing remains.
     */
    override fun n(): Short {
        val source = payload as ByteBuffer
        if (source.remaining() < 1) {
            throw EndOfFileException()
        }
        return (source.get().toInt() and 0xff).toShort()
    }

    override fun awaitIdle() {
    }

    fun release(dispatcher: SessionEventDispatcher?) {
    }

    /**
     * Stores a single value directly under key and switches to an L_2 set once a second value that
     * is not the same object arrives; adding the same object again leaves the entry as it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun putValue(key: Any?, value: Any?) {
        val map = payload as I_2<Any?, Any?>
        // A negative index means the key is absent, and its bitwise inverse is the slot to insert
        // into; -6 gives slot 5.
        val index = map.e(key)
        val absent = index < 0
        val existing: Any? = if (absent) null else map.c[index]

        // A single value is promoted to a set once a second, different value is added.
        var entryValue = value
        if (existing != null) {
            if (existing is L_2<*>) {
                (existing as L_2<Any?>).d(value)
                entryValue = existing
            } else if (existing !== value) {
                val set = L_2<Any?>()
                set.d(existing)
                set.d(value)
                entryValue = set
            } else {
                entryValue = existing
            }
        }
        // New keys are written straight into the key and value arrays at the free slot.
        if (absent) {
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = entryValue
        } else {
            map.c[index] = entryValue
        }
    }

    fun writeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    override fun setExtras(receiver: Bundle?) {
        androidx.core.splashscreen.a_2.s(payload as ContentInfo.Builder, receiver)
    }

    /**
     * Does nothing when the new observer equals the current one; otherwise the old observer is
     * taken out of the host's observers and the new non-null observer is added, so the host holds
     * at most the observer this delegate stores.
     */
    override fun setValue(share: ObserverHost, share2: u_2<*>, raw: Observer?) {
        if (payload as Observer? != raw) {
            val current = payload as Observer?
            val self = share.observers
            if (current != null) {
                self.remove(current)
            }
            this.payload = raw
            if (raw != null) {
                self.add(raw)
            }
        }
    }

    override fun shutdown() {
    }

    /**
     * Moves the buffer position forward by no more than what remains and returns the distance
     * moved; with 4 bytes left, skip(10) moves 4 and returns 4.
     */
    override fun skip(total: Long): Long {
        val source = payload as ByteBuffer
        val count = Math.min(source.remaining().toLong(), total).toInt()
        (source as Buffer).position(source.position() + count)
        return count.toLong()
    }

    override fun start() {
    }

    /**
     * Writes a code byte for the unit type followed by the float value; a type equal to 0 writes
     * code 0 and no float.
     */
    fun writeTextUnit(packed: Long) {
        val type = TextUnitPacking.typeOf(packed)
        var code = 0
        // Codes 1 and 2 go only to the two matching non-zero types; any other non-zero type keeps
        // code 0 but still has a float written after it.
        if (!TextUnitTypes.equal(type, 0L)) {
            if (TextUnitTypes.equal(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.equal(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!TextUnitTypes.equal(TextUnitPacking.typeOf(packed), 0L)) {
            writeFloat(TextUnitPacking.valueOf(packed))
        }
    }

    /**
     * Always returns null.
     */
    fun getCurrentSpan(): CryptoConfig? {
        return null
    }

    /**
     * Returns the last stack element without removing it, or null when the stack is empty.
     */
    fun peekTop(): Y_2? {
        val stack = payload as ArrayList<*>
        if (stack.isEmpty()) {
            return null
        }
        return ListAccess.fromEnd(stack, 1) as Y_2
    }

    /**
     * Maps an auth scheme id to a configured identity provider and throws IllegalStateException
     * for ids that are not configured.
     */
    override fun w(c: String): aws.smithy.kotlin.runtime.identity.c_2 {
        return when (kind) {
            16 -> {
                val hashCode = c.hashCode()
                val environment = payload as aws.sdk.kotlin.services.s3.g_2

                // The hash codes act as a fast switch, and each branch still compares the full
                // string, so a hash collision cannot pick the wrong scheme.
                if (hashCode != -872954133) {
                    if (hashCode != -826192891) {
                        if (hashCode == 157824252 && c == "aws.auth#sigv4a") {
                            return environment.i
                        }
                    } else if (c == "aws.auth#sigv4") {
                        return environment.i
                    }
                } else if (c == "aws.auth#sigv4s3express") {
                    return environment.p
                }
                // Any id other than the three recognized ones reaches this throw.
                throw IllegalStateException("auth scheme " + AuthSchemeIds.asString(c) + " not configured for client")
            }

            else -> {
                // For other kinds only sigv4 and the no-auth scheme are accepted; the no-auth
                // scheme maps to a fixed identity.
                val identity: aws.smithy.kotlin.runtime.identity.c_2
                if (c == "aws.auth#sigv4") {
                    identity = (payload as aws.sdk.kotlin.runtime.auth.credentials.internal.sts.e_2).h
                } else {
                    if (c != "smithy.api#noAuth") {
                        throw IllegalStateException("auth scheme " + AuthSchemeIds.asString(c) + " not configured for client")
                    }
                    identity = aws.smithy.kotlin.runtime.http.auth.d_2.c
                }
                identity
            }
        }
    }

    fun getException(): DrmSessionException? {
        return payload as DrmSessionException?
    }

    /**
     * Captures the current call stack, keeps the frames marked in-app, and when none are marked,
     * falls back to frames whose module is null or outside the JDK and Android packages; returns
     * an empty list when no frames were built.
     */
    fun getInAppFrames(): List<*> {
        val frames: Array<StackTraceElement> = Exception().stackTrace
        // Passing false drops io.sentry frames, which removes this library's own calls from the
        // result.
        val frameList = buildStackFrames(frames, false)
        if (frameList == null) {
            return Collections.emptyList<Any>()
        }
        var result = ArrayList<v>(frameList.size)
        for (frame2 in frameList) {
            // Frames whose flag is false or null are left out, so only an explicit true counts.
            if (frame2.j == true) {
                result.add(frame2)
            }
        }
        if (result.isEmpty()) {
            result = ArrayList(frameList.size)
            for (frame in frameList) {
                val module = frame.e
                if ((module == null
                            || !(module.startsWith("sun.") || module.startsWith("java.")
                            || module.startsWith("android.") || module.startsWith("com.android.")))
                ) {
                    result.add(frame)
                }
            }
        }
        return result
    }

    fun getDrmUuid(): UUID {
        return androidx.media3.common.g_2.a
    }
}
