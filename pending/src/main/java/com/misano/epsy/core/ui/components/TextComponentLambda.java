/*
 * Re-runs TextLabel with a captured text, modifier and changed mask, acting as a two-argument
 * function that receives the Composer; it has no variants.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComponentLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $changed;

    public TextComponentLambda(String text, Modifier modifier, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // A stored mask of 0 reaches updateChangedFlags as 1.
        SharedComponentsKt.TextLabel(this.$text, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
