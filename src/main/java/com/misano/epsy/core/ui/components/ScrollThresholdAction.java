package com.misano.epsy.core.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.ScrollState;

/**
 * Kind 0 passes threshold to an Function1 and returns Unit. Any other kind returns a Boolean, so
 * callers must know which kind they built.
 */
public final class ScrollThresholdAction implements Function0 {
    public final int kind;
    public final Object target;
    public final float threshold;

    public ScrollThresholdAction(Object target, float threshold, int kind) {
        this.kind = kind;
        this.target = target;
        this.threshold = threshold;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Float valueOf = Float.valueOf(this.threshold);
                ((Function1) this.target).invoke(valueOf);
                return kotlin.Unit.INSTANCE;
            default:
                // The comparison is strict: a value equal to threshold gives false.
                return Boolean.valueOf(((ScrollState) this.target).getValue() > this.threshold);
        }
    }
}
