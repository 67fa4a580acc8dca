/*
 * Captures a boolean and two ints so that L_2.a can be called later through a composer-taking
 * function. Each invoke sets the lowest bit of the stored changed value, passes it through d_2.f0,
 * then forwards it with the int and composer.
 */
package com.misano.epsy.core.ui.utils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.Composer;

import com.launchdarkly.sdk.android.L_2;

import kotlin.Unit;

public final class FeatureFlagContentLambda implements Function2 {

    public final boolean $content;
    public final int $flagKey;
    public final int $$changed;

    /**
     * The parameter order, boolean then changed then flagKey, differs from the order used in the
     * call inside invoke.
     */
    public FeatureFlagContentLambda(boolean content, int changed, int flagKey) {
        this.$content = content;
        this.$$changed = changed;
        this.$flagKey = flagKey;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = d_2.f0(this.$$changed | 1);
        int flagKey = this.$flagKey;
        L_2.a(changedFlags, flagKey, composer, this.$content);
        return Unit.INSTANCE;
    }
}
