/*
 * Keeps a fixed type tag and two untyped slots, first and second, and each constructor fills them
 * for one role, so every method casts the slots to what that role expects and works only on an
 * instance built by the matching constructor. The roles include a Sentry client-report recorder
 * that counts discarded items and attaches them to envelopes, and a Sentry logger gated by debug
 * mode and diagnostic level. Others are a hex decoder driven by a lookup table, a media codec
 * adapter factory, query-string field serializers, a log event builder and a per-content-type slot
 * limit. Only toString reads the type tag, so calling another role's method fails on a cast or
 * acts on the wrong objects. The companion adds a lazily created shared instance, an
 * item-type-to-category mapping, a document-picker intent builder and the whitespace test the
 * decoder uses.
 */
package io.sentry

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.WindowInsetsAnimation
import androidx.cardview.widget.CardView
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import com.google.android.gms.internal.mlkit_vision_face.r3_2
import com.google.android.gms.internal.mlkit_vision_face.t3_2
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.protocol.SentryPackage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.event.Level

/**
 * Implements many unrelated interfaces so one instance can be handed to whichever of them its
 * constructor prepared; none of the interface methods checks the type tag first.
 */
class d1_2 : E1.j_2, K3.n_2, K3.h, Sd.b_2, androidx.compose.ui.layout.j0_2,
    androidx.compose.runtime.saveable.j_2<Any?, Any>, z4.i_2<Any>, k.a_2, ILogger, IClientReportRecorder {

    /**
     * Sets only the tag; marker just selects this overload, and both slots stay null until a
     * caller assigns them.
     */
    constructor(kind: Int, marker: Char) {
        type = kind
    }

    /**
     * Generic form: the kind and both slots are taken exactly as given.
     */
    constructor(kind: Int, firstValue: Any?, secondValue: Any?) {
        type = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Only second is set and first stays null; getData, for example, relies on a null first to
     * call a Callable kept in second.
     */
    constructor(value: Any?, kind: Int) {
        type = kind
        second = value
    }

    /**
     * flag only selects this overload and is not stored.
     */
    constructor(value: Any?, kind: Int, firstValue: Any?, flag: Boolean) {
        type = kind
        second = value
        first = firstValue
    }

    /**
     * Logger role: the options in first feed isEnabled, and second is the delegate that every log
     * overload forwards to. A null delegate turns all log calls into no-ops.
     */
    constructor(options: SentryOptions, logger: ILogger?) {
        type = 20
        com.google.android.gms.internal.mlkit_vision_common.A_2.c(options, "SentryOptions is required.")
        first = options
        second = logger
    }

    /**
     * Looks the field up once by reflection so later reads skip the lookup. If the lookup throws,
     * first stays null and only an info message is logged, so construction still succeeds.
     */
    constructor(logger: n4.a_2) {
        type = 15
        first = null
        second = logger
        try {
            androidx.compose.ui.node.B_2.L
            val layoutDelegateField = androidx.compose.ui.node.B_2::class.java.getDeclaredField("layoutDelegate")
            first = layoutDelegateField
            // Must be made accessible because getDeclaredField can return a non-public field.
            layoutDelegateField.isAccessible = true
        } catch (exception: Exception) {
            logger.info("Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Client-report role: the options go in second, and first holds the storage whose counter map
     * incrementCount fills and attachReportToEnvelope drains.
     */
    constructor(options: SentryOptions) {
        type = 22
        second = options
        first = K6.i_2(29)
    }

    /**
     * config is accepted but not stored; only the context and the storage are kept.
     */
    constructor(context: Context, config: U8.a_2, storage: Xd.M_2) {
        type = 10
        second = context
        first = storage
    }

    /**
     * second gets one null output slot per format, and createTracks fills them in the same order,
     * so the two always have equal length.
     */
    constructor(closedCaptionFormats: List<*>) {
        type = 29
        first = closedCaptionFormats
        second = arrayOfNulls<M1.H_2>(closedCaptionFormats.size)
    }

    /**
     * marker only selects this overload; kind picks how the two slots are initialised.
     */
    constructor(marker: Byte, kind: Int) {
        type = kind
        when (kind) {
            6 -> {
                // Both maps hold their keys weakly and are synchronized; failPendingResults copies
                // each one under its own lock before iterating.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            7 -> {
                val defaultValue = M6.e_2.d
                first = SparseIntArray()
                second = defaultValue
            }

            9 -> {
                val list = o2_2.c(r3_2.a("smithy.api#noAuth", aws.smithy.kotlin.runtime.collections.g_2.c))
                first = kotlin.collections.E_2.c(Pair("GetRoleCredentials", list))
                second = o2_2.c(t3_2.c(false, null, null, null, 31))
            }

            // Builds the reverse table. Every entry starts at -1 (invalid), then each of the 16
            // encoding bytes maps back to its index, so a negative lookup later marks a bad
            // character.
            24 -> {
                first = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                // 128 entries cover only char codes 0 to 127, and decode and decodeStrict index
                // this table directly by char code.
                second = ByteArray(128)
                val decodingTable = second as ByteArray
                for (index in decodingTable.indices) {
                    decodingTable[index] = -1
                }
                val encodingTable = first as ByteArray
                for (index in encodingTable.indices) {
                    decodingTable[encodingTable[index].toInt()] = index.toByte()
                }
                // upper-case hex digits decode like the lower-case ones
                decodingTable[65] = decodingTable[97]
                decodingTable[66] = decodingTable[98]
                decodingTable[67] = decodingTable[99]
                decodingTable[68] = decodingTable[100]
                decodingTable[69] = decodingTable[101]
                decodingTable[70] = decodingTable[102]
            }

            // A plain lock object paired with an insertion-ordered map.
            28 -> {
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }

            else -> {
                // Default role, also the one getInstance builds: two copy-on-write sets filled by
                // addIntegration and addPackage, which tolerate additions while another thread
                // iterates.
                first = CopyOnWriteArraySet<Any?>()
                second = CopyOnWriteArraySet<Any?>()
            }
        }
    }

    /**
     * first is the processor passed into each stop runnable, and second is the executor that runs
     * it; see stopWork.
     */
    constructor(processor: androidx.work.impl.f_2, workTaskExecutor: T2.a_2) {
        type = 14
        first = processor
        second = workTaskExecutor
    }

    constructor(context: Context, kind: Int) {
        type = kind
        when (kind) {
            17 -> {
                // Starts at -1 so that logEvent treats the first call as never having logged.
                second = AtomicLong(-1L)
                val telemetryOptions = O6.l_2("mlkit:vision")
                first = Q6.b_2(context, Q6.b_2.k, telemetryOptions, com.google.android.gms.common.api.d_2.c)
            }

            else -> first = context
        }
    }

    /**
     * Both slots are lazy suppliers of HandlerThreads for the same track type. n takes the adapter
     * thread from first and, on older SDKs, the enqueuer thread from second.
     */
    constructor(trackType: Int) {
        type = 2
        val adapterThreadSupplier = E1.b_2(trackType, 0)
        val queueThreadSupplier = E1.b_2(trackType, 1)
        first = adapterThreadSupplier
        second = queueThreadSupplier
    }

    /**
     * Keeps only traits that are L3.g_2 and immediately serializes each one as a field named after
     * that trait. The constructor therefore already writes to the parent's buffer.
     */
    constructor(parent: L3.d_2, descriptor: K3.j_2, prefix: String) {
        type = 4
        first = parent
        second = prefix
        val queryTraits = ArrayList<L3.g_2>()
        for (trait in descriptor.c as Iterable<K3.c_2>) {
            val queryTrait = if (trait is L3.g_2) trait else null
            if (queryTrait != null) {
                queryTraits.add(queryTrait)
            }
        }
        for (queryTrait in queryTraits) {
            val kind = K3.l_2.h
            val name = queryTrait.a
            val traits = kotlin.collections.p_2.Z(arrayOf<K3.c_2>(L3.c_2(name)))
            serializeField(K3.i_2(kind, traits, 0), J5.i_2(6, this, queryTrait))
        }
    }

    /**
     * Slot limit role: second holds per-content-type counts used by f, and t compares content
     * types through the provider in first.
     */
    constructor(itemProvider: androidx.compose.foundation.lazy.layout.y) {
        type = 11
        first = itemProvider
        second = LinkedHashMap<Any?, Int>()
    }

    /**
     * Copies parallel color and offset lists into primitive arrays; offsets must hold at least as
     * many entries as colors.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) {
        type = 23
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two stops at positions 0.0 and 1.0.
     */
    constructor(startColor: Int, endColor: Int) {
        type = 23
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Converts both bounds once; toString prints them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        type = 13
        first = l0.c_2.c(bounds.lowerBound)
        second = l0.c_2.c(bounds.upperBound)
    }

    /**
     * Three evenly spaced stops: start at 0.0, center at 0.5, end at 1.0.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        type = 23
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Builder step: stores the throwable on the pending event in first and returns this for
     * chaining. D later passes it as the only format argument.
     */
    override fun a(cause: Throwable?): Sd.b_2 {
        (first as J8.v).f = cause
        return this
    }

    /**
     * A client-report item is not counted as lost; its counts are added back so they go out in a
     * later report. Any other item counts once in its category. A transaction also adds its spans
     * plus one under the span category, e.g. 3 spans add 4 span and 1 transaction.
     */
    override fun recordLostEnvelopeItem(reason: DiscardReason, item: SentryEnvelopeItem?) {
        val options = second as SentryOptions
        // A null item is ignored without logging.
        if (item == null) return
        try {
            val itemType = item.a.e
            if (SentryItemType.ClientReport.equals(itemType)) {
                try {
                    restoreCounts(item.getClientReport(options.serializer))
                } catch (e: Exception) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Unable to restore counts from previous client report.",
                    )
                }
            } else {
                // Falls back to the Default category for types toDataCategory does not list.
                val category = toDataCategory(itemType)
                if (category.equals(DataCategory.Transaction)) {
                    val transaction = item.getTransaction(options.serializer)
                    if (transaction != null) {
                        val spans = transaction.u
                        incrementCount(reason.reason, spans.size + 1L, DataCategory.Span.category)
                    }
                }
                incrementCount(reason.reason, 1L, category.category)
            }
        } catch (e: Throwable) {
            options.logger.log(
                SentryLevel.ERROR,
                e,
                "Unable to record lost envelope item.",
            )
        }
    }

    /**
     * Drains every counter to zero and, if any was above zero, returns a new envelope with the
     * same header, the original items in order and a client-report item last. With nothing to
     * report, the same envelope object comes back unchanged.
     */
    override fun attachReportToEnvelope(envelope: androidx.work.impl.model.l_2): androidx.work.impl.model.l_2 {
        val options = second as SentryOptions
        val timestamp = aws.sdk.kotlin.services.s3.serde.I0_2.a()
        val storage = first as K6.i_2
        val discardedEvents = ArrayList<io.sentry.clientreport.d_2>()
        val counts = (storage.d as io.sentry.util.e_2<*>).a() as Map<io.sentry.clientreport.c_2, AtomicLong>
        for (entry in counts.entries) {
            // Reads and resets in one atomic step, so an increment racing with this loop lands in
            // the next report instead of being lost or reported twice.
            val count = entry.value.getAndSet(0L)
            if (count > 0L) {
                discardedEvents.add(io.sentry.clientreport.d_2(entry.key.a, count, entry.key.b))
            }
        }
        // Only positive counts were collected, so an empty list means nothing was discarded since
        // the last drain.
        val clientReport = if (discardedEvents.isEmpty()) null else ClientReport(timestamp, discardedEvents)
        if (clientReport == null) return envelope
        try {
            options.logger.log(
                SentryLevel.DEBUG,
                "Attaching client report to envelope.",
            )
            val items = ArrayList<SentryEnvelopeItem>()
            val iterator = (envelope.e as Collection<*>).iterator()
            while (iterator.hasNext()) {
                items.add(iterator.next() as SentryEnvelopeItem)
            }
            items.add(SentryEnvelopeItem.fromClientReport(options.serializer, clientReport))
            return androidx.work.impl.model.l_2(envelope.d as U0, items)
        } catch (e: Throwable) {
            options.logger.log(
                SentryLevel.ERROR,
                e,
                "Unable to attach client report to envelope.",
            )
            return envelope
        }
    }

    /**
     * True only in debug mode and for levels at or above the diagnostic level, compared by enum
     * ordinal. For example, with diagnostic level WARNING, ERROR passes and DEBUG does not; a null
     * level is always rejected.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        val options = first as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    /**
     * Emits the built event. Key-value pairs become a prefix, so pairs (a,1) and (b,2) with
     * message hi give "a=1 b=2 hi", and a stored cause is passed as the single argument.
     */
    override fun D() {
        val event = first as J8.v
        val cause = event.f as Throwable?
        val size = if (cause == null) 0 else 1
        var message = event.c as String
        val arguments = arrayOfNulls<Any?>(size)
        if (cause != null) {
            arguments[0] = cause
        }
        var prefix: StringBuilder? = null
        val keyValuePairs = event.e as ArrayList<org.slf4j.event.a_2>?
        if (keyValuePairs != null) {
            prefix = StringBuilder()
            for (pair in keyValuePairs) {
                prefix.append(pair.a)
                prefix.append('=')
                prefix.append(pair.b)
                prefix.append(' ')
            }
        }
        if (prefix != null) {
            message = prefix.append(message).toString()
        }
        val level = (event.d as Level).ordinal
        val logger = second as Rd.b_2
        // Level ordinal 0 logs as error and 4 as trace; any other ordinal logs nothing.
        when (level) {
            4 -> {
                logger.trace(message, *arguments)
            }

            3 -> {
                logger.debug(message, *arguments)
            }

            2 -> {
                logger.info(message, *arguments)
            }

            1 -> {
                logger.warn(message, *arguments)
            }

            0 -> {
                logger.error(message, *arguments)
            }

            else -> {}
        }
    }

    override fun E(scope: androidx.compose.runtime.saveable.l_2, value: Any?): Any? {
        // Applies the two-argument function stored in first; j applies the one-argument function
        // in second.
        return (first as Va.n_2<Any?, Any?, Any?>).invoke(scope, value)
    }

    /**
     * Reads the supplier at once and stores the message on the event rather than deferring it to
     * D.
     */
    override fun F(supplier: aws.smithy.kotlin.runtime.telemetry.logging.slf4j.g_2): Sd.b_2 {
        val message = supplier.get() as String
        (first as J8.v).c = message
        return this
    }

    /**
     * Forwards to the wrapped callback in first, then tidies the delegate. It removes callback z
     * from the decor view when y is set, replaces animation A with a fade to alpha 0 when x is
     * set, notifies the finished listener, clears w_2 and calls J.
     */
    override fun G(mode: k.b_2) {
        (first as k.a_2).G(mode)
        val delegate = second as g.y
        if (delegate.y != null) {
            delegate.n.decorView.removeCallbacks(delegate.z)
        }
        if (delegate.x != null) {
            val animator = delegate.A
            animator?.b()
            val fadeOut = androidx.core.view.U_2.a(delegate.x)
            fadeOut.a(0.0f)
            delegate.A = fadeOut
            fadeOut.d(g.p_2(this, 2))
        }
        (delegate.p as g.k_2).onSupportActionModeFinished(delegate.w_2)
        delegate.w_2 = null
        val group = delegate.C
        androidx.core.view.U_2.a
        androidx.core.view.J_2.c(group)
        delegate.J()
    }

    /**
     * Stores the name in the first set, which ignores duplicates by equality.
     */
    fun addIntegration(name: String) {
        com.google.android.gms.internal.mlkit_vision_common.A_2.c(name, "integration is required.")
        (first as CopyOnWriteArraySet<Any?>).add(name)
    }

    /**
     * Records the package with the fixed version string in the second set.
     */
    fun addPackage(name: String) {
        val sentryPackage = SentryPackage(name, "7.16.0")
        (second as CopyOnWriteArraySet<Any?>).add(sentryPackage)
    }

    /**
     * Creates the codec by name, picks a buffer enqueuer by SDK level and wires up the adapter. On
     * any exception it releases the adapter if one was built, otherwise the bare codec, then
     * rethrows.
     */
    @Throws(IOException::class)
    override fun n(configuration: E1.i_2): E1.c_2 {
        val codecName = configuration.a.a
        var adapter: E1.c_2? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val format = configuration.c
            val sdkInt = u1.u_2.a
            val bufferEnqueuer: E1.l_2
            val flags: Int
            // Below SDK 34 this branch is always taken. At 34 it is taken only when E_2.j rejects
            // the format's m value, and from 35 up never, e.g. SDK 34 with E_2.j true uses C1.i_2
            // and flags 4.
            if (sdkInt < 34 || sdkInt < 35 && !androidx.media3.common.E_2.j(format.m)) {
                bufferEnqueuer = E1.f_2(codec, (second as E1.b_2).get() as HandlerThread)
                flags = 0
            } else {
                bufferEnqueuer = C1.i_2(codec, 1)
                flags = 4
            }
            adapter = E1.c_2(codec, (first as E1.b_2).get() as HandlerThread, bufferEnqueuer)
            // The trace section ends before configuration, so only creation and wiring are timed.
            Trace.endSection()
            E1.c_2.i(adapter, configuration.b, configuration.d, configuration.e, flags)
            return adapter
        } catch (ex: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw ex
        }
    }

    /**
     * For each stored format, in order, it advances the id generator and asks the extractor output
     * for a track with its id. It then declares a new format copying the id, MIME type and
     * selected fields, and stores the output at the same index.
     */
    fun createTracks(extractorOutput: M1.q_2, idGenerator: androidx.compose.material3.A0_2) {
        var index = 0
        while (true) {
            val outputs = second as Array<M1.H_2?>
            if (index >= outputs.size) {
                return
            }
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.p(idGenerator.e, 3)
            val channelFormat = (first as List<*>)[index] as androidx.media3.common.p_2
            val mimeType = channelFormat.m
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // The check receives the message and whether the MIME type is one of the two accepted
            // closed-caption types.
            u1.b_2.c("Invalid closed caption MIME type provided: $mimeType", isClosedCaption)
            var id = channelFormat.a
            // A format with no id gets the generator's generated string.
            if (id == null) {
                idGenerator.b()
                id = idGenerator.g as String
            }
            val builder = androidx.media3.common.o_2()
            builder.a = id
            builder.l = androidx.media3.common.E_2.k(mimeType)
            builder.e = channelFormat.e
            builder.d = channelFormat.d
            builder.E = channelFormat.F
            builder.o = channelFormat.p
            output.d(androidx.media3.common.p_2(builder))
            outputs[index] = output
            index++
        }
    }

    /**
     * Lenient decode that skips space, tab, CR and LF anywhere. Each pair of other characters
     * becomes one byte, high nibble from the first, and output goes through a 36-byte buffer, e.g.
     * "a 1\n" yields a single byte.
     */
    @Throws(IOException::class)
    fun decode(data: String, output: ByteArrayOutputStream) {
        val buffer = ByteArray(36)
        var end = data.length
        // Trailing whitespace is trimmed first so the loop ends after the last real character
        // instead of pairing it with padding.
        while (end > 0 && isWhitespace(data[end - 1])) {
            end--
        }
        var position = 0
        var bufferOffset = 0
        while (position < end) {
            while (position < end && isWhitespace(data[position])) {
                position++
            }
            var next = position + 1
            val decodingTable = second as ByteArray
            val high = decodingTable[data[position].code]
            while (next < end && isWhitespace(data[next])) {
                next++
            }
            position = next + 1
            val low = decodingTable[data[next].code]
            // The OR of the two table entries is negative whenever either one is -1, so a single
            // test catches a bad character in either position.
            if ((high.toInt() or low.toInt()) < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            buffer[bufferOffset] = ((high.toInt() shl 4) or low.toInt()).toByte()
            bufferOffset++
            if (bufferOffset == 36) {
                output.write(buffer)
                bufferOffset = 0
            }
        }
        // Writes the remaining partial chunk, e.g. 40 decoded bytes end with a 4-byte write.
        if (bufferOffset > 0) {
            output.write(buffer, 0, bufferOffset)
        }
    }

    @Throws(IOException::class)
    fun decodeStrict(offset: Int, length: Int, str: String?): ByteArray {
        if (str == null) {
            throw NullPointerException("'str' cannot be null")
        }
        // Comparing offset with str.length - length avoids the int overflow that offset + length
        // could hit for large values.
        if (offset < 0 || length < 0 || offset > str.length - length) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        }
        if ((length and 1) != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        }
        val resultLength = length ushr 1
        val result = ByteArray(resultLength)
        var position = offset
        for (index in 0 until resultLength) {
            val next = position + 1
            val decodingTable = second as ByteArray
            val high = decodingTable[str[position].code]
            position += 2
            // A -1 high entry stays negative after the shift, and a -1 low entry sets every bit,
            // so either invalid character leaves value below zero.
            val value = decodingTable[str[next].code].toInt() or (high.toInt() shl 4)
            if (value < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            result[index] = value.toByte()
        }
        return result
    }

    /**
     * Fills first from the Callable in second on the first call and reuses it afterwards. With no
     * factory, or a null result, an empty array is returned and nothing is cached, so the factory
     * runs again next time.
     */
    @Throws(Exception::class)
    fun getData(): ByteArray {
        if ((first as ByteArray?) == null) {
            val dataFactory = second as Callable<*>?
            if (dataFactory != null) {
                first = dataFactory.call() as ByteArray?
            }
        }
        val data = first as ByteArray?
        return data ?: ByteArray(0)
    }

    /**
     * The entry name is this serializer's prefix plus the descriptor's serial name; it replaces
     * any existing L3.c_2 trait and block runs against a fresh serializer on the same parent.
     * Afterwards, if the buffer size still equals the serializer's e value, it appends the name
     * and "=", with "&" first when the buffer is non-empty.
     */
    fun serializeEntry(descriptor: K3.i_2, block: Va.k_2<in L3.b_2, *>) {
        val name = (second as String) + aws.sdk.kotlin.services.s3.serde.u0_2.a(descriptor)
        val otherTraits = ArrayList<Any?>()
        for (trait in descriptor.c as Iterable<*>) {
            if (trait !is L3.c_2) {
                otherTraits.add(trait)
            }
        }
        val traits = kotlin.collections.w.u0(otherTraits)
        traits.add(L3.c_2(name))
        val entryDescriptor = K3.i_2(descriptor.a, traits)
        val entrySerializer = L3.b_2(first as L3.d_2, entryDescriptor)
        block.invoke(entrySerializer)
        val buffer = entrySerializer.d
        val size = buffer.c.d
        if (size == entrySerializer.e) {
            if (size > 0L) {
                buffer.L(0, 1, "&")
            }
            aws.smithy.kotlin.runtime.io.o_2.n(buffer, aws.sdk.kotlin.services.s3.serde.u0_2.a(entrySerializer.c))
            buffer.L(0, 1, "=")
        }
    }

    /**
     * Stores the map before releasing the latch, so a thread waiting on the latch sees the values
     * once await returns.
     */
    fun setResult(values: HashMap<Any?, Any?>) {
        (second as com.singular.sdk.internal.E_2).i = values
        (first as CountDownLatch).countDown()
    }

    /**
     * A code of 0 posts the success runnable with result.a; any other code posts the failure
     * runnable with that code. Both run on the executor in second.
     */
    fun postResult(result: p0.f_2) {
        val code = result.b
        val executor = second as p0.j_2
        val callback = first as T8.c_2
        if (code == 0) {
            executor.execute(l7.n_2(callback, 8, result.a, false))
        } else {
            executor.execute(E7.b_2(code, 6, callback))
        }
    }

    /**
     * Adds only to counters that already exist: a reason and category pair with no entry in the
     * map is dropped silently. count must be non-null.
     */
    fun incrementCount(reason: String, count: Long?, category: String) {
        val key = io.sentry.clientreport.c_2(reason, category)
        val counts = (((first as K6.i_2).d as io.sentry.util.e_2<*>).a() as Map<*, *>)
        val counter = counts[key] as AtomicLong?
        counter?.addAndGet(count!!)
    }

    /**
     * Adds each discarded event's quantity back under its reason and category; a null report does
     * nothing.
     */
    fun restoreCounts(clientReport: ClientReport?) {
        if (clientReport == null) return
        for (discardedEvent in clientReport.d as List<io.sentry.clientreport.d_2>) {
            incrementCount(discardedEvent.c, discardedEvent.e, discardedEvent.d)
        }
    }

    /**
     * Records the shadow insets in the card's f rect and applies them on top of the content
     * padding, e.g. a left shadow of 4 with content padding of 8 gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.f.set(left, top, right, bottom)
        val contentPadding = cardView.e
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom,
        )
    }

    /**
     * Builds a stop runnable for the processor in first and hands it to the executor in second, so
     * the stop happens on that executor rather than here.
     */
    fun stopWork(workSpecId: androidx.work.impl.l_2, reason: Int) {
        val stopWorkRunnable = androidx.work.impl.utils.l_2(
            first as androidx.work.impl.f_2,
            workSpecId,
            false,
            reason,
        )
        (second as T2.a_2).a(stopWorkRunnable)
    }

    /**
     * Writes "&" only when the buffer already has content, then the prefix unless J flags it, then
     * the serial name and "=". block then writes the value, e.g. prefix "a." and name "b" give
     * "&a.b=" before the value.
     */
    fun serializeField(descriptor: K3.i_2, block: Va.a_2<*>) {
        val parent = first as L3.d_2
        val buffer = parent.c
        if (buffer.c.d > 0L) buffer.L(0, 1, "&")
        val prefix = second as String
        val blank = kotlin.text.o_2.J(prefix)
        val output = parent.c
        if (!blank) {
            aws.smithy.kotlin.runtime.io.o_2.n(output, prefix)
        }
        aws.smithy.kotlin.runtime.io.o_2.n(output, aws.sdk.kotlin.services.s3.serde.u0_2.a(descriptor))
        output.L(0, 1, "=")
        block.invoke()
    }

    /**
     * Snapshots both maps under their own locks, then fails entries outside any lock, so callbacks
     * never run while a map monitor is held. When includeAll is false, only entries whose Boolean
     * value is true are failed.
     */
    fun failPendingResults(includeAll: Boolean, status: Status) {
        val pendingResults: HashMap<Any?, Any?>
        val pendingMap = first as Map<*, *>
        synchronized(pendingMap) {
            pendingResults = HashMap<Any?, Any?>(pendingMap)
        }
        val pendingTasks: HashMap<Any?, Any?>
        val taskMap = second as Map<*, *>
        synchronized(taskMap) {
            pendingTasks = HashMap<Any?, Any?>(taskMap)
        }
        for (entry in pendingResults.entries) {
            if (includeAll || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).d(status)
            }
        }
        for (entry in pendingTasks.entries) {
            if (includeAll || entry.value as Boolean) {
                (entry.key as l7.h<*>).c(ApiException(status))
            }
        }
    }

    /**
     * Forwards item clicks unchanged to the wrapped callback.
     */
    override fun b(mode: k.b_2, item: MenuItem): Boolean {
        return (first as k.a_2).b(mode, item)
    }

    /**
     * Sends only when no time is recorded yet (-1) or the recorded time is over 30 minutes old on
     * the elapsed-realtime clock. For example, recorded 1,000,000 ms and now 2,800,001 ms is
     * 1,800,001 ms apart, so it sends. This method does not update the stored time; the listener
     * receives it.
     */
    @Synchronized
    fun logEvent(eventCode: Int, statusCode: Int, startTimeMillis: Long, endTimeMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastLogged = second as AtomicLong
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > TimeUnit.MINUTES.toMillis(30L)) {
            val client = first as Q6.b_2
            val events = Arrays.asList(
                O6.h(eventCode, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, -1),
            )
            val task = client.c(O6.k_2(0, events))
            val listener = B1.J_2(this, elapsedRealtime, 5)
            task.a(l7.i_2.a, listener)
        }
    }

    /**
     * Calls J_2.c on the delegate's C view before forwarding the call to the wrapped callback.
     */
    override fun d(mode: k.b_2, menu: l.j_2): Boolean {
        val group = (second as g.y).C
        androidx.core.view.U_2.a
        androidx.core.view.J_2.c(group)
        return (first as k.a_2).d(mode, menu)
    }

    /**
     * Counts a single lost event.
     */
    override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
        recordLostEvent(reason, category, 1L)
    }

    /**
     * Keeps at most 7 slots per content type. Counts restart on every call, and the 8th and later
     * slots of one type are removed from the set, e.g. 9 slots of one type leave 7.
     */
    override fun f(slotIds: androidx.compose.ui.layout.i0_2) {
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.c.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (first as androidx.compose.foundation.lazy.layout.y).b(slotId)
            val count = counts[contentType] ?: 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            counts[contentType] = count + 1
        }
    }

    /**
     * Opens a nested serializer on the same buffer whose prefix gains this descriptor's name and a
     * dot, e.g. "a." becomes "a.b.".
     */
    override fun g(descriptor: K3.i_2, block: K3.k_2) {
        val prefix = (second as String) + aws.sdk.kotlin.services.s3.serde.u0_2.a(descriptor) + "."
        block.a(L3.d_2((first as L3.d_2).c, prefix))
    }

    /**
     * Writes the field header now; the value is written by the L3.f_2 block.
     */
    override fun h(descriptor: K3.i_2, value: Int) {
        serializeField(descriptor, L3.f_2(this, value))
    }

    override fun j(value: Any): Any? {
        return (second as Va.k_2<Any?, Any?>).invoke(value)
    }

    override fun k(mode: k.b_2, menu: l.j_2): Boolean {
        return (first as k.a_2).k(mode, menu)
    }

    override fun l(descriptor: K3.i_2, value: String) {
        serializeField(descriptor, J5.i_2(7, this, value))
    }

    /**
     * Wraps the drawable's bitmap with the pool in first and delegates encoding to the encoder in
     * second; the resource must hold a BitmapDrawable.
     */
    override fun m(data: Any, file: File, options: z4.g_2): Boolean {
        val resource = data as com.bumptech.glide.load.engine.w<*>
        val bitmapResource = com.bumptech.glide.load.resource.bitmap.c_2(
            (resource.get() as BitmapDrawable).bitmap,
            first as com.bumptech.glide.load.engine.bitmap_recycle.a_2,
        )
        return (second as com.bumptech.glide.load.resource.bitmap.b_2).m(bitmapResource, file, options)
    }

    override fun o(descriptor: K3.i_2, value: Boolean) {
        serializeField(descriptor, L3.e_2(0, this, value))
    }

    /**
     * Forwards only when a delegate exists and isEnabled accepts the level; the same gate applies
     * to all three log overloads.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val logger = second as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }

    /**
     * Encodes the value with S3.g_2.k and appends the whole encoded string to the parent's buffer.
     */
    override fun q(value: String) {
        val parent = first as L3.d_2
        val buffer = parent.c
        val encoded = S3.g_2.k.a(value)
        buffer.L(0, encoded.length, encoded)
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val logger = second as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    /**
     * Always reports TRANSFORMED, whatever the options.
     */
    override fun s(options: z4.g_2): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * A slot may be reused only when both ids have the same content type under the provider.
     */
    override fun t(slotId: Any?, reusableSlotId: Any?): Boolean {
        val itemProvider = first as androidx.compose.foundation.lazy.layout.y
        return itemProvider.b(slotId) == itemProvider.b(reusableSlotId)
    }

    /**
     * Only kind 13 has a custom form; every other kind uses the default identity string.
     */
    override fun toString(): String {
        return when (type) {
            13 -> "Bounds{lower=${first as l0.c_2} upper=${second as l0.c_2}}"
            else -> super.toString()
        }
    }

    override fun u() {
    }

    /**
     * Creates the key-value list with capacity 4 on first use; insertion order is the order D
     * writes the prefix in.
     */
    override fun w(value: Any?, key: String?): Sd.b_2 {
        val event = first as J8.v
        if (event.e as ArrayList<*>? == null) {
            event.e = ArrayList<Any?>(4)
        }
        (event.e as ArrayList<Any?>).add(org.slf4j.event.a_2(key, value))
        return this
    }

    /**
     * Records each item separately. recordLostEnvelopeItem catches its own errors, so this catch
     * covers only iteration and casting.
     */
    override fun recordLostEnvelope(reason: DiscardReason, envelope: androidx.work.impl.model.l_2?) {
        if (envelope == null) return
        try {
            val iterator = (envelope.e as Collection<*>).iterator()
            while (iterator.hasNext()) {
                recordLostEnvelopeItem(reason, iterator.next() as SentryEnvelopeItem)
            }
        } catch (e: Throwable) {
            (second as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope.")
        }
    }

    /**
     * Errors, including a null count, are logged rather than thrown to the caller.
     */
    override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
        try {
            incrementCount(reason.reason, count, category.category)
        } catch (e: Throwable) {
            (second as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost event.")
        }
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val logger = second as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    /**
     * Set once by every constructor; only toString reads it.
     */
    @JvmField
    val type: Int

    /**
     * Meaning depends on the constructor; see each method's cast.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    companion object {
        @JvmField
        @Volatile
        var instance: d1_2? = null

        @JvmStatic
        fun toDataCategory(itemType: SentryItemType): DataCategory {
            if (SentryItemType.Event.equals(itemType)) {
                return DataCategory.Error
            }
            if (SentryItemType.Session.equals(itemType)) {
                return DataCategory.Session
            }
            if (SentryItemType.Transaction.equals(itemType)) {
                return DataCategory.Transaction
            }
            if (SentryItemType.UserFeedback.equals(itemType)) {
                return DataCategory.UserReport
            }
            if (SentryItemType.Profile.equals(itemType)) {
                return DataCategory.Profile
            }
            if (SentryItemType.Statsd.equals(itemType)) {
                return DataCategory.MetricBucket
            }
            if (SentryItemType.Attachment.equals(itemType)) {
                return DataCategory.Attachment
            }
            if (SentryItemType.CheckIn.equals(itemType)) {
                return DataCategory.Monitor
            }
            return DataCategory.Default
        }

        @JvmStatic
        fun createGalleryIntent(mimeTypes: ArrayList<String>, allowMultiple: Boolean): Intent {
            Xd.I_2.a("Belvedere", "Gallery Intent, using 'ACTION_OPEN_DOCUMENT'")
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.type = "*/*"
            intent.addCategory("android.intent.category.OPENABLE")
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple)
            if (!mimeTypes.isEmpty()) {
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes.toTypedArray())
            }
            return intent
        }

        @JvmStatic
        fun getInstance(): d1_2 {
            if (instance == null) {
                synchronized(d1_2::class.java) {
                    if (instance == null) {
                        instance = d1_2(0.toByte(), 0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }
}
