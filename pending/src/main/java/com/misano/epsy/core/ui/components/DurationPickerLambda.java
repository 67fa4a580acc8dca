/*
 * Wraps three actions as one no-argument function. Variants 0 and 1 hand the captured object to a
 * static c method on two different helper classes and return its result, and any other variant
 * runs the object as a Function0.
 */
package com.misano.epsy.core.ui.components;

import com.sd.lib.compose.wheel_picker.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationPickerLambda implements Function0 {
    public final int $variant;
    public final Object $component;

    public DurationPickerLambda(Object component, int variant) {
        this.$variant = variant;
        this.$component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return DurationPickerKt$DurationPicker$1$1.c((e_2) this.$component);
            case 1:
                return DurationPickerKt$DurationPicker$2$1.c((e_2) this.$component);
            default:
                ((Function0) this.$component).invoke();
                return Unit.INSTANCE;
        }
    }
}
