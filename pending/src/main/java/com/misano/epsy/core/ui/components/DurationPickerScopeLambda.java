/*
 * Packs two actions into one no-argument function. Each passes the first captured value, two
 * nulls, a newly built DurationPickerKt object and the number 3 to C_2.D, then returns Unit.
 * Variant 0 builds the $3$1 object and any other variant the $3$2 object, each from component2,
 * component3 and a null.
 */
package com.misano.epsy.core.ui.components;

import com.sd.lib.compose.wheel_picker.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationPickerScopeLambda implements Function0 {
    public final int $variant;
    public final kotlinx.coroutines.internal.c_2 $component1;
    public final e_2 $component2;
    public final int $component3;

    public DurationPickerScopeLambda(kotlinx.coroutines.internal.c_2 component1, e_2 component2, int component3, int variant) {
        this.$variant = variant;
        this.$component1 = component1;
        this.$component2 = component2;
        this.$component3 = component3;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so variant 1 or any other value takes the $3$2 branch.
        switch (this.$variant) {
            case 0:
                kotlinx.coroutines.C_2.D(this.$component1, null, null, new DurationPickerKt$DurationPicker$3$1$1$2$1$1(this.$component2, this.$component3, null), 3);
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.C_2.D(this.$component1, null, null, new DurationPickerKt$DurationPicker$3$2$1$2$1$1(this.$component2, this.$component3, null), 3);
                return Unit.INSTANCE;
        }
    }
}
