/*
 * Routes calls from several unrelated interfaces through three untyped slots, so which methods
 * work depends on what the chosen constructor or setter stored there. As a wrapping extractor
 * output, it forwards seek maps and track ends to the output in first and wraps text tracks for
 * subtitle transcoding. As a section payload reader, initialize must run before consume, so that
 * second holds the timestamp adjuster and third the track output. Other methods read the slots as
 * DRBG seed inputs, MAC key builder inputs, transport request fields, encoder registries, a
 * retry-after map or a shape's cached radii and matrix, and most cast them unchecked, so a
 * mismatched slot throws at the cast.
 */
package app.core

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.SparseArray
import android.view.Choreographer
import androidx.compose.material3.A0_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.animation.e_2
import androidx.media3.common.E_2
import androidx.media3.common.o_2
import androidx.media3.common.p_2
import aws.sdk.kotlin.services.s3.serde.C_2
import bytes.ByteSequence
import bytes.SecretByteSequence
import chart.DrawContext
import com.google.android.datatransport.Priority
import com.google.firebase.encoders.EncodingException
import com.patrykandpatrick.vico.core.component.shape.d_2
import drawing.CanvasDrawContext
import drbg.Drbg
import drbg.DrbgUtils
import drbg.HmacDrbg
import encoders.ObjectEncoder
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import fallback.FallbackEncoder
import frame.FrameConsumer
import geometry.CornerRadii
import io.sentry.D1_2
import io.sentry.DataCategory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import keys.AesCmacKey
import keys.AesCmacParameters
import keys.HmacKey
import keys.HmacParameters
import keys.Variant
import macs.HmacEngine
import media.Assertions
import media.ParsableByteArray
import media.TimestampAdjuster
import prng.DrbgProvider
import prng.EntropySource
import proto.ProtoEncoderContext
import subtitles.SubtitleParserFactory
import subtitles.SubtitleTranscodingTrackOutput
import transport.TransportContext
import ts.SectionPayloadReader
import units.FixedDensity

/**
 * Sentinel for an unset timestamp; consume writes a sample only when neither the computed sample
 * time nor the adjuster's offset equals it.
 */
private const val TIME_UNSET = -9223372036854775807L

/**
 * Holds three untyped slots whose meaning depends on the constructor used and on the
 * role the instance plays (DRBG provider, extractor output, shape, payload reader,
 * key builder, rate limit state or encoder).
 */
class RequestRouter : DrbgProvider, ExtractorOutput, d_2, SectionPayloadReader {
    /**
     * First slot, by use: the wrapped ExtractorOutput, the p_2 value for consume, the HmacEngine,
     * key parameters, the backend name, the object encoder map, the trace id or the holder of
     * cached radii.
     */
    var first: Any? = null
    /**
     * Second slot, by use: the timestamp adjuster after initialize, the subtitle parser factory,
     * DRBG nonce bytes, secret key bytes, the value encoder map, the span id or the holder of the
     * translation matrix.
     */
    var second: Any? = null
    /**
     * Third slot, by use: the track output after initialize, the per-id transcoding cache,
     * personalization bytes, the key ID, the priority, the fallback encoder, the sampling flag,
     * the retry-after map or the object whose a() yields the outline.
     */
    var third: Any? = null

    constructor() {
        first = IntArray(16)
        second = IntArray(16)
        third = IntArray(16)
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds the p_2 value once from the MIME type; initialize announces it, and consume may
     * replace it when the timestamp offset changes.
     */
    constructor(mimeType: String?) {
        val builder = o_2()
        builder.l = E_2.k(mimeType)
        first = p_2(builder)
    }

    /**
     * In wrapping mode, track, seekMap and endTracks delegate to output; the sparse array starts
     * empty, so each text track id gets its wrapper lazily.
     */
    constructor(output: ExtractorOutput?, subtitleParserFactory: SubtitleParserFactory?) {
        first = output
        second = subtitleParserFactory
        third = SparseArray<SubtitleTranscodingTrackOutput>()
    }

    /**
     * Binds to the calling thread's Choreographer; getInstance throws if that thread has no
     * Looper.
     */
    constructor(frameConsumer: FrameConsumer?) {
        first = frameConsumer
        second = Choreographer.getInstance()
        third = e_2(this, 1)
    }

    override fun consume(data: ParsableByteArray) {
        // Fails fast if initialize has not yet stored the adjuster in second.
        Assertions.checkStateNotNull(second as TimestampAdjuster?)
        val adjuster = second as TimestampAdjuster
        // The sample time is the last unadjusted timestamp plus the offset when known, else the
        // adjuster's first sample time; e.g. last 1000 and offset 500 give 1500.
        val sampleTimeUs = synchronized(adjuster) {
            val lastUnadjustedTimestampUs = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjustedTimestampUs != TIME_UNSET) {
                lastUnadjustedTimestampUs + adjuster.timestampOffsetUs
            } else {
                adjuster.firstSampleTimestampUs()
            }
        }
        val offsetAdjuster = second as TimestampAdjuster
        // The offset is read again in a separate lock, so another thread changing the adjuster
        // between the two blocks can make it differ from the one used above.
        val timestampOffsetUs = synchronized(offsetAdjuster) { offsetAdjuster.timestampOffsetUs }
        // While either value is unset, the payload is not written to the track at all.
        if (sampleTimeUs != TIME_UNSET && timestampOffsetUs != TIME_UNSET) {
            val format = first as p_2
            // When the offset has moved, a copy with q set to the new offset replaces first and is
            // sent to the track before the sample, so the sample follows the current format.
            if (timestampOffsetUs != format.r) {
                val builder = format.a()
                builder.q = timestampOffsetUs
                val updatedFormat = p_2(builder)
                first = updatedFormat
                (third as TrackOutput).format(updatedFormat)
            }
            // The whole remaining payload becomes one sample at offset 0 with flags value 1.
            val sampleSize = data.bytesLeft()
            (third as TrackOutput).sampleData(data, sampleSize, 0)
            (third as TrackOutput).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * Stores the adjuster for consume, calls a() then b() on the generator, opens a type-5 track
     * under its id e and announces the format at once, so the track has it before any sample.
     */
    override fun initialize(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: A0_2) {
        second = timestampAdjuster
        idGenerator.a()
        idGenerator.b()
        val output = extractorOutput.track(idGenerator.e, 5)
        third = output
        output.format(first as p_2)
    }

    /**
     * Instantiates an HMAC DRBG at a fixed 256-bit strength from fresh entropy plus the nonce in
     * second and the personalization bytes in third.
     */
    override fun create(entropySource: EntropySource): Drbg {
        val drbg = HmacDrbg()
        val hMac = first as HmacEngine
        // Rejects the request before any seeding if the table's SHA-512 strength is below 256.
        if (256 > (DrbgUtils.maxSecurityStrengths.get("SHA-512") as Int)) {
            throw IllegalArgumentException("Requested security strength is not supported by the derivation function")
        }
        if (entropySource.entropySize() < 256) {
            throw IllegalArgumentException("Not enough entropy for security strength required")
        }
        drbg.securityStrength = 256
        drbg.entropySource = entropySource
        drbg.hMac = hMac
        val entropy = entropySource.entropy
        // 256 bits need (256 + 7) / 8 = 32 bytes, so a shorter entropy array fails here even after
        // entropySize passed.
        if (entropy.size < (drbg.securityStrength + 7) / 8) {
            throw IllegalStateException("Insufficient entropy provided by entropy source")
        }
        // entropy || nonce || personalization string
        val seedMaterial = org.bouncycastle.util.d_2.f(entropy, second as ByteArray?, third as ByteArray?)
        // The key is sized to the MAC output and value filled with 0x01 bytes, then update rounds
        // with separator bytes 0 and 1 mix the seed in.
        val macSize = hMac.macSize
        drbg.key = ByteArray(macSize)
        val value = ByteArray(macSize)
        drbg.value = value
        Arrays.fill(value, 1.toByte())
        drbg.update(seedMaterial, 0.toByte())
        // The second update round runs only when there is seed material.
        if (seedMaterial != null) {
            drbg.update(seedMaterial, 1.toByte())
        }
        drbg.reseedCounter = 1L
        return drbg
    }

    /**
     * Forwarded unchanged; only track adds wrapping.
     */
    override fun seekMap(seekMap: SeekMap) {
        (first as ExtractorOutput).seekMap(seekMap)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateRetryAfter(category: DataCategory, date: Date) {
        // Keeps the later limit per category: an absent entry takes the incoming date, and for
        // stored T2 with an earlier incoming T1, T2 stays.
        val retryAfterByCategory = third as ConcurrentHashMap<DataCategory, Date>
        retryAfterByCategory.merge(category, date) { current, incoming ->
            if (incoming.after(current)) incoming else current
        }
    }

    /**
     * Appends the outline of the shape, sized to the given bounds, to path and draws it with
     * paint; path is not reset, so any earlier contents are drawn too.
     */
    override fun f(context: DrawContext, paint: Paint, path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        val size = C_2.a(right - left, bottom - top)
        val drawContext = context as CanvasDrawContext
        val measureContext = drawContext.measureContext
        val direction = if (measureContext.isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl
        val density = measureContext.density
        val outlineDensity = FixedDensity(density, 1.0f)
        val outline = (third as Z_2).a(size, direction, outlineDensity)
        when (outline) {
            is M_2 -> path.addRect(left, top, right, bottom, Path.Direction.CCW)
            is N_2 -> {
                val roundRect = outline.a
                // Radii fill the eight values in Android's top-left, top-right, bottom-right,
                // bottom-left order, x then y per corner; the array held by first is reused across
                // calls, so each draw overwrites it.
                val radii = (first as kotlin.g_2<*>).value as FloatArray
                val topLeft = roundRect.topLeftRadius
                radii[0] = CornerRadii.x(topLeft)
                radii[1] = CornerRadii.y(topLeft)
                val topRight = roundRect.topRightRadius
                radii[2] = CornerRadii.x(topRight)
                radii[3] = CornerRadii.y(topRight)
                val bottomRight = roundRect.bottomRightRadius
                radii[4] = CornerRadii.x(bottomRight)
                radii[5] = CornerRadii.y(bottomRight)
                val bottomLeft = roundRect.bottomLeftRadius
                radii[6] = CornerRadii.x(bottomLeft)
                radii[7] = CornerRadii.y(bottomLeft)
                path.addRoundRect(left, top, right, bottom, radii, Path.Direction.CCW)
            }
            is L_2 -> {
                // This outline path is at the origin, so the reused matrix from second is
                // translated to (left, top) before the path is appended.
                val matrix = second as kotlin.g_2<*>
                (matrix.value as Matrix).setTranslate(left, top)
                val outlinePath = outline.a
                    ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                path.addPath(outlinePath.a, matrix.value as Matrix)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        drawContext.canvas.drawPath(path, paint)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): AesCmacKey {
        val parameters = first as AesCmacParameters?
        if (parameters != null) {
            val keyBytes = second as SecretByteSequence?
            if (keyBytes != null) {
                val keySize = (keyBytes.bytes as ByteSequence).data.size
                if (parameters.keySizeBytes != keySize) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = Variant.AES_CMAC_NO_PREFIX
                val variant = parameters.variant
                // An ID in third is required for every prefixed variant and forbidden for the
                // no-prefix one.
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                // The prefix is empty for no-prefix, else 5 bytes: a marker then the ID
                // big-endian; e.g. TINK with ID 0x01020304 gives 01 01 02 03 04.
                if (variant === noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant !== Variant.AES_CMAC_LEGACY && variant !== Variant.AES_CMAC_CRUNCHY) {
                    if (variant !== Variant.AES_CMAC_TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (first as AesCmacParameters).variant)
                    }
                    // Prefix: start byte 1 followed by the key ID
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    // Prefix: start byte 0 followed by the key ID
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return AesCmacKey(first as AesCmacParameters, outputPrefix)
            }
        }
        // Reached when either the parameters or the key bytes are null.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    override fun getAlgorithm(): String {
        return "HMAC-DRBG-" + androidx.work.impl.model.c_2.c((first as HmacEngine).digest)
    }

    /**
     * Same checks and prefix rules as buildAesCmacKey, using the HMAC parameters and variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = first as HmacParameters?
        if (parameters != null) {
            val keyBytes = second as SecretByteSequence?
            if (keyBytes != null) {
                val keySize = (keyBytes.bytes as ByteSequence).data.size
                if (parameters.keySizeBytes != keySize) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = Variant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                if (variant === noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant !== Variant.HMAC_LEGACY && variant !== Variant.HMAC_CRUNCHY) {
                    if (variant !== Variant.HMAC_TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacParameters).variant)
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return HmacKey(first as HmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Collects every missing required field before failing; e.g. both absent gives "Missing
     * required properties: backendName priority". second may be null and is passed through.
     */
    fun buildBackendRequest(): TransportContext {
        var missing: String
        if (first as String? == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (third as Priority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext(first as String, second as ByteArray?, third as Priority)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val valueEncoders = second as HashMap<*, *>
        val objectEncoders = first as HashMap<*, *>
        val fallbackEncoder = third as FallbackEncoder
        // The context wraps the same stream and registries, so the top-level encoder writes into
        // stream.
        val context = ProtoEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder)
        if (value != null) {
            val encoder = objectEncoders[value.javaClass] as ObjectEncoder<Any?>?
            if (encoder == null) {
                val message = "No encoder for " + value.javaClass.toString()
                throw EncodingException(message)
            }
            encoder.encode(value, context)
        }
    }

    /**
     * Forwarded unchanged to the wrapped output.
     */
    override fun endTracks() {
        (first as ExtractorOutput).endTracks()
    }

    /** Returns "traceId-spanId" followed by "-1" or "-0" when the sampling decision is known. */
    fun headerValue(): String {
        // Null slots render as the text null through string templates; e.g. a null span id yields
        // "<traceId>-null".
        val spanId = second as D1_2?
        val traceId = first as io.sentry.protocol.r_2?
        val sampled = third as Boolean?
        if (sampled != null) {
            val flag = if (sampled) "1" else "0"
            return "$traceId-$spanId-$flag"
        }
        return "$traceId-$spanId"
    }

    @Suppress("UNCHECKED_CAST")
    fun isRetryAfter(category: DataCategory): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val now = Date(currentTimeMillis)
        val retryAfterByCategory = third as ConcurrentHashMap<DataCategory, Date>
        val allUntil = retryAfterByCategory[DataCategory.All]
        if (allUntil != null && !now.after(allUntil)) {
            return true
        }
        if (DataCategory.Unknown == category) {
            return false
        }
        val categoryUntil = retryAfterByCategory[category]
        if (categoryUntil != null) {
            return !now.after(categoryUntil)
        }
        return false
    }

    /**
     * Null is rejected here, while buildBackendRequest reports a name that was never set as
     * missing.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    @Suppress("UNCHECKED_CAST")
    override fun track(id: Int, type: Int): TrackOutput {
        val output = first as ExtractorOutput
        // Only text tracks (type 3) are wrapped for subtitle transcoding
        if (type != 3) {
            return output.track(id, type)
        }
        val transcodingOutputs = third as SparseArray<SubtitleTranscodingTrackOutput>
        val existing = transcodingOutputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTranscodingTrackOutput(output.track(id, type), second as SubtitleParserFactory)
        transcodingOutputs.put(id, created)
        return created
    }

    /**
     * Leaves all three slots null, so methods that cast them to non-null types throw.
     */
    constructor(unused: Int)
}
