/*
 * On each call, flips the boolean held in showState and sets otherState to false, whatever the
 * mode.
 */
package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MutableState showState;
    public final MutableState otherState;

    public ToggleStateAction(MutableState showState, MutableState otherState, int mode) {
        this.mode = mode;
        this.showState = showState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                MutableState showState = this.showState;
                // showState must hold a non-null Boolean, or the cast or unboxing throws. true
                // becomes false and false becomes true.
                showState.setValue(!((Boolean) showState.getValue()).booleanValue());
                Boolean falseValue = Boolean.FALSE;
                // otherState is cleared after the flip. Two calls in a row leave showState as it
                // started and otherState false.
                otherState.setValue(falseValue);
                return Unit.INSTANCE;
            }
            default: {
                MutableState showState = this.showState;
                showState.setValue(!((Boolean) showState.getValue()).booleanValue());
                Boolean falseValue = Boolean.FALSE;
                otherState.setValue(falseValue);
                return Unit.INSTANCE;
            }
        }
    }
}
