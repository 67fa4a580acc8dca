/*
 * Puts many unrelated roles behind one integer mode c, fixed at construction, and each interface
 * method switches on that mode. apply_2 turns a Bundle into a subtitle Cue in mode 10, turns a Cue
 * into a Bundle in mode 11, and otherwise reads a TimedCues start time. Modes 10 and 11 share keys
 * and span type codes, so a Cue can go into a Bundle and come back. d edits a scope,
 * createProviders and f build new objects on each call, and registerComponents, getComponents and
 * onSurfaceRequested pass their argument to other components. A mode outside a method's listed
 * cases takes that method's else branch.
 */
package io.sentry

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.garsavex.sdk.camera.core.Preview
import com.garsavex.sdk.camera.core.SurfaceRequest
import com.garsavex.sdk.camera.core.internal.CameraUseCaseAdapter
import common.Checks
import common.TimestampAdjuster
import components.ProfileAddSeizureAwareBinding
import containers.WavExtractor
import cues.AnnotationSpan
import cues.Cue
import cues.CustomSpanBundler
import cues.EmphasisSpan
import cues.MarkerSpan
import extractors.Extractor
import extractors.ExtractorsFactory
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.clientreport.DiscardReason
import registrars.ComponentFactory
import registrars.RegistrarProcessor
import streams.Ac3Extractor
import streams.Ac4Extractor
import streams.AdtsExtractor
import streams.PsExtractor
import streams.TsExtractor
import subtitles.SubtitleParserFactory
import subtitles.TimedCues
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Which interface a caller uses decides which values of c matter. For example, c = 19 gives an
 * Ac3Extractor from createProviders but makes apply_2 cast its input to TimedCues.
 */
class x(@JvmField val c: Int) : G0_2,
    X_2,
    io.sentry.util.d_2,
    L0_2,
    com.google.common.base.q_2<Any?, Any?>,
    Preview.SurfaceProvider,
    ComponentFactory,
    RegistrarProcessor,
    ExtractorsFactory {
    /**
     * Returns the registrar's own component list unchanged, in every mode.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun apply_2(input: Any?): Any? {
        when (c) {
            10 -> {
                // Rebuilds a Cue from a Bundle. Every key is optional, and a missing key takes the
                // default chosen below.
                val bundle = input as Bundle
                val text: CharSequence? = bundle.getCharSequence(Cue.KEY_TEXT)
                var spannedText: CharSequence? = text
                // Custom spans are restored only onto text. A bundle that has spans but no text
                // yields none.
                if (text != null) {
                    val spans = bundle.getParcelableArrayList<Bundle>(Cue.KEY_CUSTOM_SPANS)
                    if (spans != null) {
                        // Spans are set on a SpannableString copy, and that copy replaces the
                        // plain text in the result.
                        val cueText = SpannableString.valueOf(text)
                        spannedText = cueText
                        for (entry in spans) {
                            val span = entry.getInt(CustomSpanBundler.KEY_START)
                            val end = entry.getInt(CustomSpanBundler.KEY_END)
                            val flag = entry.getInt(CustomSpanBundler.KEY_FLAGS)
                            // Type codes match the ones mode 11 writes: 1 is annotation, 2 is
                            // emphasis, 3 is marker. A missing type reads as -1, and that entry is
                            // skipped like any other unknown code.
                            when (entry.getInt(CustomSpanBundler.KEY_TYPE, -1)) {
                                1 -> {
                                    // Annotation and emphasis entries must carry a params bundle,
                                    // or the !! throws. An annotation without text also fails
                                    // requireNonNull.
                                    val spanBundle = entry.getBundle(CustomSpanBundler.KEY_PARAMS)!!
                                    val annotationSpan = AnnotationSpan(
                                        Objects.requireNonNull(spanBundle.getString(AnnotationSpan.KEY_TEXT)),
                                        spanBundle.getInt(AnnotationSpan.KEY_POSITION)
                                    )
                                    cueText.setSpan(annotationSpan, span, end, flag)
                                }

                                2 -> {
                                    val spanBundle = entry.getBundle(CustomSpanBundler.KEY_PARAMS)!!
                                    val emphasisSpan = EmphasisSpan(
                                        spanBundle.getInt(EmphasisSpan.KEY_MARK_SHAPE),
                                        spanBundle.getInt(EmphasisSpan.KEY_MARK_FILL),
                                        spanBundle.getInt(EmphasisSpan.KEY_POSITION)
                                    )
                                    cueText.setSpan(emphasisSpan, span, end, flag)
                                }

                                3 -> {
                                    // Markers carry no parameters, so only the range and flags are
                                    // used.
                                    val markerSpan = MarkerSpan()
                                    cueText.setSpan(markerSpan, span, end, flag)
                                }
                            }
                        }
                    }
                }
                val textAlignment = bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment = bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap: Bitmap? = bundle.getParcelable(Cue.KEY_BITMAP_PARCELABLE)
                // A parcelable bitmap is preferred. Otherwise the encoded bytes under
                // KEY_BITMAP_BYTES are decoded, which is the form mode 11 writes.
                if (bitmap == null) {
                    val bitmapData = bundle.getByteArray(Cue.KEY_BITMAP_BYTES)
                    bitmap = if (bitmapData != null) {
                        BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
                    } else {
                        null
                    }
                }
                val line: Float
                val lineType: Int
                // Line and line type are read only as a pair. If either key is absent, both fall
                // back: line to -Float.MAX_VALUE and line type to Int.MIN_VALUE.
                if (bundle.containsKey(Cue.KEY_LINE) && bundle.containsKey(Cue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.KEY_LINE)
                    lineType = bundle.getInt(Cue.KEY_LINE_TYPE)
                } else {
                    line = -Float.MAX_VALUE
                    lineType = Int.MIN_VALUE
                }
                // The remaining optional fields each fall back on their own: int fields to
                // Int.MIN_VALUE and float fields to -Float.MAX_VALUE.
                val lineAnchor = if (bundle.containsKey(Cue.KEY_LINE_ANCHOR)) {
                    bundle.getInt(Cue.KEY_LINE_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val position = if (bundle.containsKey(Cue.KEY_POSITION)) {
                    bundle.getFloat(Cue.KEY_POSITION)
                } else {
                    -Float.MAX_VALUE
                }
                val positionAnchor = if (bundle.containsKey(Cue.KEY_POSITION_ANCHOR)) {
                    bundle.getInt(Cue.KEY_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val size: Float
                val textSizeType: Int
                // Text size and its type are also read only as a pair, like line and line type.
                if (bundle.containsKey(Cue.KEY_TEXT_SIZE) && bundle.containsKey(Cue.KEY_TEXT_SIZE_TYPE)) {
                    size = bundle.getFloat(Cue.KEY_TEXT_SIZE)
                    textSizeType = bundle.getInt(Cue.KEY_TEXT_SIZE_TYPE)
                } else {
                    size = -Float.MAX_VALUE
                    textSizeType = Int.MIN_VALUE
                }
                // Despite its name, this holds the KEY_SIZE float.
                val verticalType = if (bundle.containsKey(Cue.KEY_SIZE)) {
                    bundle.getFloat(Cue.KEY_SIZE)
                } else {
                    -Float.MAX_VALUE
                }
                // Despite its name, this holds the KEY_BITMAP_HEIGHT float.
                val windowColor = if (bundle.containsKey(Cue.KEY_BITMAP_HEIGHT)) {
                    bundle.getFloat(Cue.KEY_BITMAP_HEIGHT)
                } else {
                    -Float.MAX_VALUE
                }
                val windowColorSet: Boolean
                val windowColor1: Int
                // With no stored window color, black is used and the color counts as absent.
                if (bundle.containsKey(Cue.KEY_WINDOW_COLOR)) {
                    windowColorSet = true
                    windowColor1 = bundle.getInt(Cue.KEY_WINDOW_COLOR)
                } else {
                    windowColorSet = false
                    windowColor1 = Color.BLACK
                }
                // Holds the window-color-set flag. It is true only when KEY_WINDOW_COLOR_SET is
                // true and KEY_WINDOW_COLOR is also present. For example, the flag set to true
                // with no color gives false and black.
                val bitmapHeight = bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false) && windowColorSet
                // Despite its name, this holds the KEY_VERTICAL_TYPE int, or Int.MIN_VALUE when
                // that key is absent.
                val shearAngle = if (bundle.containsKey(Cue.KEY_VERTICAL_TYPE)) {
                    bundle.getInt(Cue.KEY_VERTICAL_TYPE)
                } else {
                    Int.MIN_VALUE
                }
                // Shear defaults to 0 degrees rather than to a marker value.
                val shearDegrees = if (bundle.containsKey(Cue.KEY_SHEAR_DEGREES)) {
                    bundle.getFloat(Cue.KEY_SHEAR_DEGREES)
                } else {
                    0.0f
                }

                // Cue takes these arguments by position, so the order, not the local names,
                // decides which value fills each parameter. textSizeType is passed before size.
                return Cue(
                    spannedText,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    size,
                    verticalType,
                    windowColor,
                    bitmapHeight,
                    windowColor1,
                    shearAngle,
                    shearDegrees
                )
            }

            11 -> {
                // Inverse of mode 10: writes every field of the Cue into a new Bundle.
                val cue = input as Cue
                val bundle = Bundle()
                val text = cue.text
                if (text != null) {
                    bundle.putCharSequence(Cue.KEY_TEXT, text)
                    // Only Spanned text can carry custom spans. Plain text is written without a
                    // span list.
                    if (text is Spanned) {
                        val spanned = text

                        val list = ArrayList<Bundle>()

                        // Each span kind is bundled with the type code that mode 10 reads back, so
                        // the codes in both branches must stay in step.
                        for (span in spanned.getSpans(0, spanned.length, AnnotationSpan::class.java)) {
                            val fontColorBundle = Bundle()
                            fontColorBundle.putString(
                                AnnotationSpan.KEY_TEXT,
                                span.text
                            )
                            fontColorBundle.putInt(
                                AnnotationSpan.KEY_POSITION,
                                span.position
                            )
                            list.add(
                                CustomSpanBundler.bundleCustomSpan(
                                    spanned,
                                    span,
                                    1,
                                    fontColorBundle
                                )
                            )
                        }
                        for (span in spanned.getSpans(0, spanned.length, EmphasisSpan::class.java)) {
                            val relativeSizeBundle = Bundle()
                            relativeSizeBundle.putInt(
                                EmphasisSpan.KEY_MARK_SHAPE,
                                span.markShape
                            )
                            relativeSizeBundle.putInt(
                                EmphasisSpan.KEY_MARK_FILL,
                                span.markFill
                            )
                            relativeSizeBundle.putInt(
                                EmphasisSpan.KEY_POSITION,
                                span.position
                            )
                            list.add(
                                CustomSpanBundler.bundleCustomSpan(
                                    spanned,
                                    span,
                                    2,
                                    relativeSizeBundle
                                )
                            )
                        }
                        for (span in spanned.getSpans(0, spanned.length, MarkerSpan::class.java)) {
                            list.add(
                                CustomSpanBundler.bundleCustomSpan(
                                    spanned,
                                    span,
                                    3,
                                    null
                                )
                            )
                        }
                        // The span list is stored only when at least one span was found. Mode 10
                        // treats an absent list the same as no spans.
                        if (!list.isEmpty()) {
                            bundle.putParcelableArrayList(
                                Cue.KEY_CUSTOM_SPANS,
                                list
                            )
                        }
                    }
                }
                // All scalar fields are written unconditionally. A bundle from this branch
                // therefore always has both line keys, both text size keys and the window color,
                // so mode 10 reads back the real values instead of defaults.
                bundle.putSerializable(
                    Cue.KEY_TEXT_ALIGNMENT,
                    cue.textAlignment
                )
                bundle.putSerializable(
                    Cue.KEY_MULTI_ROW_ALIGNMENT,
                    cue.multiRowAlignment
                )
                bundle.putFloat(
                    Cue.KEY_LINE,
                    cue.line
                )
                bundle.putInt(
                    Cue.KEY_LINE_TYPE,
                    cue.lineType
                )
                bundle.putInt(
                    Cue.KEY_LINE_ANCHOR,
                    cue.lineAnchor
                )
                bundle.putFloat(
                    Cue.KEY_POSITION,
                    cue.position
                )
                bundle.putInt(
                    Cue.KEY_POSITION_ANCHOR,
                    cue.positionAnchor
                )
                bundle.putInt(
                    Cue.KEY_TEXT_SIZE_TYPE,
                    cue.textSizeType
                )
                bundle.putFloat(
                    Cue.KEY_TEXT_SIZE,
                    cue.textSize
                )
                bundle.putFloat(
                    Cue.KEY_SIZE,
                    cue.size
                )
                bundle.putFloat(
                    Cue.KEY_BITMAP_HEIGHT,
                    cue.bitmapHeight
                )
                bundle.putBoolean(
                    Cue.KEY_WINDOW_COLOR_SET,
                    cue.windowColorSet
                )
                bundle.putInt(
                    Cue.KEY_WINDOW_COLOR,
                    cue.windowColor
                )
                bundle.putInt(
                    Cue.KEY_VERTICAL_TYPE,
                    cue.verticalType
                )
                bundle.putFloat(
                    Cue.KEY_SHEAR_DEGREES,
                    cue.shearDegrees
                )
                // Bitmaps are stored as encoded bytes, not as a parcelable, so mode 10 takes its
                // decode path for them.
                val bitmap = cue.bitmap
                if (bitmap != null) {
                    val bitmapStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 has no effect. checkState throws
                    // if compression reports failure.
                    Checks.checkState(
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0,
                            bitmapStream
                        )
                    )
                    bundle.putByteArray(
                        Cue.KEY_BITMAP_BYTES,
                        bitmapStream.toByteArray()
                    )
                }
                return bundle
            }

            else -> {
                // Returns 0 when the start time is -9223372036854775807L, the value
                // D0_2.parseWebvttSample stores, and the start time itself otherwise.
                val placeholder = (input as TimedCues).startTime
                return if (placeholder == -9223372036854775807L) {
                    0L
                } else {
                    placeholder
                }
            }
        }
    }

    /**
     * Only casts the options. An argument that is not a SentryAndroidOptions throws
     * ClassCastException; otherwise nothing happens.
     */
    override fun b(options: r1_2) {
        val sdkOptions = options as SentryAndroidOptions
    }

    override fun d(scope: F0_2) {
        when (c) {
            // Mode 0 empties the scope: it nulls three fields and clears its collections.
            0 -> {
                scope.b = null
                scope.d = null
                scope.c = null
                scope.e.clear()
                val contexts = scope.f
                // Contexts are cleared before the observers run, so each observer receives the
                // already-empty contexts.
                contexts.clear()

                for (observer in scope.j.scopeObservers) {
                    observer.a(contexts)
                }
                scope.g.clear()
                scope.h.clear()
                scope.i.clear()
                scope.a()
                scope.p.clear()
            }

            7 -> {
                scope.b(io.sentry.protocol.r_2.d)
            }

            else -> {
                scope.f(com.launchdarkly.sdk.android.J_2(scope, 17))
            }
        }
    }

    /**
     * Returns null in every mode.
     */
    override fun e(): Any? {
        return null
    }

    /**
     * Builds new extractor instances on every call, one per array, so callers never share
     * extractor state. Modes 19 to 23 each pick a format, and every other mode gets a
     * WavExtractor.
     */
    override fun createProviders(): Array<Extractor> {
        return when (c) {
            19 -> arrayOf<Extractor>(Ac3Extractor())
            20 -> arrayOf<Extractor>(Ac4Extractor())
            21 -> arrayOf<Extractor>(AdtsExtractor())
            22 -> arrayOf<Extractor>(PsExtractor())
            23 -> arrayOf<Extractor>(
                TsExtractor(
                    1,
                    SubtitleParserFactory.UNSUPPORTED,
                    TimestampAdjuster(0L),
                    com.launchdarkly.sdk.android.u_2(ImmutableList.of())
                )
            )

            else -> arrayOf<Extractor>(WavExtractor())
        }
    }

    /**
     * Produces a new object on each call: an O0 in mode 2, a metrics b_2 in mode 3, and a counter
     * table in any other mode.
     */
    override fun f(): Any {
        when (c) {
            2 -> {
                return O0()
            }

            3 -> {
                return io.sentry.metrics.b_2()
            }

            else -> {
                // Adds one zeroed counter for each pair of discard reason and data category, so
                // the map starts with the number of reasons times the number of categories
                // entries.
                val outcomes = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
                for (reason in DiscardReason.values()) {
                    for (dataCategory in DataCategory.values()) {
                        outcomes.put(
                            io.sentry.clientreport.c_2(reason.getReason(), dataCategory.getCategory()),
                            AtomicLong(0L)
                        )
                    }
                }
                // The unmodifiable wrapper fixes the key set, but each AtomicLong stays mutable,
                // so counts are added in place under keys built the same way.
                return Collections.unmodifiableMap(outcomes)
            }
        }
    }

    /**
     * Modes 16 to 18 each choose one of the three TransportRegistrar paths. Every other mode uses
     * the dynamic link registrar.
     */
    override fun registerComponents(registry: ProfileAddSeizureAwareBinding): Any? {
        when (c) {
            16 -> return TransportRegistrar.c(registry)
            17 -> return TransportRegistrar.b(registry)
            18 -> return TransportRegistrar.a(registry)
            else -> {
                return FirebaseDynamicLinkRegistrar.a(registry)
            }
        }
    }

    /**
     * Passes each surface request unchanged to CameraUseCaseAdapter.b.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        CameraUseCaseAdapter.b(request)
    }

}
