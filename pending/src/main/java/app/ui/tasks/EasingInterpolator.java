package app.ui.tasks;

import anim.AnimationMath;

/**
 * targetValue is ignored; for example, fraction 0.5 gives 0.7.
 */
public final class EasingInterpolator extends androidx.work.impl.model.f_2 {
    // Scales linearly from 0.4 to 1.0 over the fraction
    @Override
    public final float m(float fraction, float targetValue) {
        return AnimationMath.lerp(0.4f, 1.0f, fraction);
    }
}
