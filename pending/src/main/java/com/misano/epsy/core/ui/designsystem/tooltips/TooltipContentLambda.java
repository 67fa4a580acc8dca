/*
 * Wraps three composable calls behind one two-argument function that takes a composer and an
 * Integer. Each constructor stores its arguments in the shared generic fields and fixes
 * switching_field to 0, 1 or 2. invoke then picks the call by that value and casts the fields back
 * to the types that constructor received. It forwards them in the constructor's order, with the
 * composer, adjusted changed flags and the stored $$default. The same instance can be invoked
 * repeatedly, since invoke only reads the fields.
 */
package com.misano.epsy.core.ui.designsystem.tooltips;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.e0_2;
import androidx.compose.foundation.text.x;
import androidx.compose.foundation.text.y;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.q_2;

import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.logging.components.LoggingScaffoldColors;
import com.google.android.gms.internal.mlkit_vision_common.j2_2;
import com.google.android.gms.internal.mlkit_vision_face.x4_2;

import fields.FieldOptions;

import kotlin.Function;
import kotlin.Unit;

public final class TooltipContentLambda implements Function2 {

    /**
     * Set only by the constructors: 0 for the BalloonTooltipController one, 1 for the
     * LoggingScaffoldColors one, 2 for the FieldOptions one. invoke relies on it matching the
     * constructor, or the casts fail.
     */
    public final int switching_field;
    /**
     * Both int values are captured at construction and passed on at every invoke, so repeated
     * calls see the same inputs.
     */
    public final int $$changed;
    public final int $$default;
    public final Object $action;
    public final Object $content;
    public final Object $icon;
    public final Object $label;
    public final Function $shape;
    public final String $title;
    public final q_2 $modifier;
    /**
     * What each Object field holds depends on the variant. For example, $textStyle holds the
     * BalloonTooltipController in variant 0, the e0_2 value in variant 1 and the x value in
     * variant 2.
     */
    public final Object $textStyle;

    public TooltipContentLambda(String title, String content, Function0 icon, BalloonTooltipController balloonTooltipController, q_2 modifier, Function1 shape, Function0 label, a_2 action, int $$changed, int $$default) {
        this.switching_field = 0;
        this.$title = title;
        this.$content = content;
        this.$icon = icon;
        this.$textStyle = balloonTooltipController;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$label = label;
        this.$action = action;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        // Each branch must cast the fields exactly as its constructor stored them. Mixing up two
        // variants throws ClassCastException at invoke.
        switch (this.switching_field) {
            case 0: {
                // The second argument is only type-checked. Casting it and calling getClass throws
                // if it is not an Integer or is null, and its value is otherwise ignored.
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                // The stored $$changed with its lowest bit set, for example 4 becoming 5, goes
                // through d_2.f0 before being forwarded.
                changedFlags = d_2.f0(this.$$changed | 1);
                x4_2.a(this.$title, (String) this.$content, (Function0) this.$icon, (BalloonTooltipController) this.$textStyle, this.$modifier, (Function1) this.$shape, (Function0) this.$label, (a_2) this.$action, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = d_2.f0(this.$$changed | 1);
                LoggingComposables.LoggingScaffold(this.$title, (LoggingScaffoldColors) this.$content, (Function0) this.$icon, (a_2) this.$action, (a_2) this.$label, this.$modifier, (e0_2) this.$textStyle, (a_2) this.$shape, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            // Reached for switching_field 2. No constructor sets any other value.
            default: {
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = d_2.f0(this.$$changed | 1);
                j2_2.a(this.$title, (String) this.$content, (Function1) this.$shape, this.$modifier, (FieldOptions) this.$icon, (String) this.$label, (x) this.$textStyle, (y) this.$action, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the padding value in $textStyle and the last a_2 argument in $shape, matching the
     * casts in case 1.
     */
    public TooltipContentLambda(String title, LoggingScaffoldColors loggingScaffoldColors, Function0 icon, a_2 action, a_2 label, q_2 modifier, e0_2 paddingValues, a_2 shape, int $$changed, int $$default) {
        this.switching_field = 1;
        this.$title = title;
        this.$content = loggingScaffoldColors;
        this.$icon = icon;
        this.$action = action;
        this.$label = label;
        this.$modifier = modifier;
        this.$textStyle = paddingValues;
        this.$shape = shape;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Stores fieldOptions in $icon and the keyboard values in $textStyle and $action, matching the
     * casts in the default branch.
     */
    public TooltipContentLambda(String title, String content, Function1 shape, q_2 modifier, FieldOptions fieldOptions, String label, x keyboardOptions, y keyboardActions, int $$changed, int $$default) {
        this.switching_field = 2;
        this.$title = title;
        this.$content = content;
        this.$shape = shape;
        this.$modifier = modifier;
        this.$icon = fieldOptions;
        this.$label = label;
        this.$textStyle = keyboardOptions;
        this.$action = keyboardActions;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }
}
