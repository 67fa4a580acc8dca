/*
 * Holds one animated segment: a start and end value, the frames where it begins and ends, and
 * either a single interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions of the composition's frame range and cache them
 * in startProgress and endProgress, with getEndProgress building on getStartProgress. Keyframes
 * made from a single value or a value pair have no composition, so they span progress 0 to 1 and
 * report isStatic as true.
 */
package animation2;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import com.airbnb.lottie.LottieComposition;

import values.KeyframeValue;

public class Keyframe {
    public final LottieComposition composition;
    public final Object startValue;
    /**
     * Unlike startValue, this is not final, so it can be replaced after construction.
     */
    public Object endValue;
    public final float startFrame;
    /** The end frame for the keyframe. */
    public Float endFrame;
    public final BaseInterpolator interpolator;
    public final BaseInterpolator xInterpolator;
    public final BaseInterpolator yInterpolator;
    public float startValueFloat = -3.9876458E6F;
    public float endValueFloat = -3.9876458E6F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE marks a progress not yet computed; each getter replaces it on its first call
     * with a composition and returns the cached value afterwards.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startSpatialPoint = null;
    public PointF endSpatialPoint = null;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Two-axis form: interpolator and endFrame are null, so getEndProgress gives 1, and isStatic
     * is false only if an axis interpolator is non-null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    BaseInterpolator xInterpolator, BaseInterpolator yInterpolator,
                    float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    BaseInterpolator interpolator, BaseInterpolator xInterpolator,
                    BaseInterpolator yInterpolator, float startFrame,
                    Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe with the same start and end value and no composition, so the progress
     * getters return 0 and 1 without reading the frames.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when no interpolator of any kind was supplied, as with the two composition-less
     * constructors.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /** Offset time as <b>progress</b> between the composition start and the keyframe start time. */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Example: composition frames 0 to 100 and startFrame 25 give (25 - 0) / 100 = 0.25. If
        // the composition's start and end frames are equal, the float division yields infinity or
        // NaN, which is cached like any other result.
        if (startProgress == Float.MIN_VALUE) {
            startProgress =
                    (startFrame - composition.startFrame) /
                            (composition.endFrame - composition.startFrame);
        }

        return startProgress;
    }

    /** Offset time as <b>progress</b> between the composition start and the keyframe end time. */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, endFrame 75 gives a duration of 50 frames, 50 / 100 =
                // 0.5, and 0.25 + 0.5 = 0.75.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / (composition.endFrame -
                        composition.startFrame);

                endProgress = startProgress + durationProgress;
            }
        }

        return endProgress;
    }

    @Override
    public final String toString() {
        // The x and y interpolators and the cached progress values are left out of the text.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
                startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
