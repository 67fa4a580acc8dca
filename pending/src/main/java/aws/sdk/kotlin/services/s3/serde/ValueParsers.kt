/*
 * Turns raw input into typed values. Result<String> extensions convert text to booleans, numbers
 * and smithy Instants, and a failure is carried through. The reader extensions run
 * KeyframeListParser with a value parser and a scale to build KeyframedValue or
 * ScalableKeyframedValue. Gradient keyframes get an extra pass that aligns the stop positions at
 * the start and end of each keyframe.
 */
package aws.sdk.kotlin.services.s3.serde

import animatable.KeyframedValue
import animatable.ScalableKeyframedValue
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.airbnb.lottie.g_2
import com.airbnb.lottie.parser.moshi.a_2
import com.airbnb.lottie.parser.moshi.b_2
import display.DisplayUtils
import frames.ValueKeyframe
import gradient.GradientStops
import keyframes.KeyframeListParser
import keyframes.ValueParser
import parsers.MultiParser
import java.util.Arrays

/**
 * toBoolean never throws; only "true" in any letter case gives true, and any other text gives
 * false.
 */
fun Result<String>.parseBoolean() = mapCatching { it.toBoolean() }

fun Result<String>.parseInt() = mapCatching { it.toInt() }

fun Result<String>.parseLong() = mapCatching { it.toLong() }

/**
 * The when expression covers every TimestampFormat constant, and an exception from Instant parsing
 * becomes a failed Result.
 */
fun Result<String>.parseTimestamp(fmt: TimestampFormat): Result<Instant> = mapCatching { it: String ->
    when (fmt) {
        TimestampFormat.ISO_8601_CONDENSED,
        TimestampFormat.ISO_8601_CONDENSED_DATE,
        TimestampFormat.ISO_8601_FULL,
        TimestampFormat.ISO_8601 -> Instant.fromIso8601(it)
        TimestampFormat.RFC_5322 -> Instant.fromRfc5322(it)
        TimestampFormat.EPOCH_SECONDS -> Instant.fromEpochSeconds(it)
    }
}

fun b_2.parseIntegerValue(composition: g_2): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(this, composition, 1.0f, ValueParser.INTEGER, false), 0
    )
}

fun a_2.parseFloatValue(
    composition: g_2, isDp: Boolean
): ScalableKeyframedValue {
    // Values are multiplied by the dp scale only when isDp is set; otherwise they keep a scale of
    // 1.
    return ScalableKeyframedValue(
        KeyframeListParser.parse(
            this,
            composition,
            if (isDp) DisplayUtils.dpScale() else 1.0f,
            ValueParser.FLOAT, false
        ),
        4
    )
}

/**
 * Parses gradient keyframes. Where the start and end of a keyframe have a different number of
 * stops, both are rebuilt on the sorted union of their stop positions.
 */
fun b_2.parseGradientValue(
    composition: g_2, dimensions: Int
): KeyframedValue {
    val parser = MultiParser(4)
    parser.pointCount = dimensions
    val keyframes = KeyframeListParser.parse(this, composition, 1.0f, parser, false)
    for (i in 0 until keyframes.size) {
        // A keyframe that is not a ValueKeyframe makes this cast throw; a null start or end leaves
        // the keyframe unchanged.
        var keyframe = keyframes[i] as ValueKeyframe
        val start = keyframe.startValue as GradientStops?
        val end = keyframe.endValue as GradientStops?
        if (start != null && end != null) {
            val startPositions = start.positions
            val endPositions = end.positions
            // Only differing stop counts trigger a merge; with equal counts both ends stay as
            // parsed, even if their positions differ.
            if (startPositions.size != endPositions.size) {
                // Example: start [0, 0.5, 1] and end [0, 1] merge and sort to [0, 0, 0.5, 1, 1],
                // then dedupe to [0, 0.5, 1], which both ends adopt.
                val mergedSize = startPositions.size + endPositions.size
                val merged = FloatArray(mergedSize)
                System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                Arrays.sort(merged)
                // Drops duplicates from the sorted positions.
                var last = Float.NaN
                // last starts as NaN, which equals nothing, so the first position is always kept;
                // uniqueCount never passes j, so compacting in place is sound.
                var uniqueCount = 0
                for (j in 0 until mergedSize) {
                    val position = merged[j]
                    if (position != last) {
                        merged[uniqueCount] = position
                        uniqueCount++
                        last = merged[j]
                    }
                }
                val uniquePositions = Arrays.copyOfRange(merged, 0, uniqueCount)
                keyframe = ValueKeyframe(start.withPositions(uniquePositions), end.withPositions(uniquePositions))
            }
        }
        keyframes[i] = keyframe
    }
    return KeyframedValue(keyframes, 1)
}

fun a_2.parseColorValue(composition: g_2): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(this, composition, 1.0f, ValueParser.COLOR, false), 2
    )
}

/**
 * Points always use the dp scale and pass true where the other parsers pass false.
 */
fun b_2.parsePointValue(composition: g_2): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(this, composition, DisplayUtils.dpScale(), ValueParser.POINT, true), 3
    )
}
