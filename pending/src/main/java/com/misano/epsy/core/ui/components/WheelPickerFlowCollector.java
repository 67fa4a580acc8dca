/*
 * Collects values from a flow and, for each one, calls emitDurationSeconds with two captured
 * lists, two e_2 values and a callback. The emitted value only has to be a Number and is not
 * passed on, so the call depends on the captured state alone. Each emit returns Unit straight
 * away, and both variants make the same call.
 */
package com.misano.epsy.core.ui.components;

import com.sd.lib.compose.wheel_picker.e_2;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class WheelPickerFlowCollector implements FlowCollector {
    public final int $variant;
    public final ImmutableList $component1;
    public final ImmutableList $dateTimeRangeState;
    public final e_2 $component2;
    public final e_2 $component3;
    public final Function1 $component4;

    public WheelPickerFlowCollector(ImmutableList component1, ImmutableList dateTimeRangeState, e_2 component2, e_2 component3, Function1 component4, int variant) {
        this.$variant = variant;
        this.$component1 = component1;
        this.$dateTimeRangeState = dateTimeRangeState;
        this.$component2 = component2;
        this.$component3 = component3;
        this.$component4 = component4;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$variant) {
            case 0:
                ((Number) obj).intValue();
                SharedComponentsKt.emitDurationSeconds(this.$component1, this.$dateTimeRangeState, this.$component2, this.$component3, this.$component4);
                return Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                SharedComponentsKt.emitDurationSeconds(this.$component1, this.$dateTimeRangeState, this.$component2, this.$component3, this.$component4);
                return Unit.INSTANCE;
        }
    }
}
