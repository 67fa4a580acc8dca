package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.d0_2;

import kotlin.Unit;

/**
 * Flips one state and resets the other on each call.
 */
public final class ToggleStateAction implements Va.a_2 {
    public final int mode;
    public final d0_2 showState;
    public final d0_2 otherState;

    public ToggleStateAction(d0_2 showState, d0_2 otherState, int mode) {
        this.mode = mode;
        this.showState = showState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                d0_2 showState = this.showState;
                // Throws if showState does not hold a Boolean. The value is read before it is
                // written back.
                showState.setValue(!((Boolean) showState.getValue()).booleanValue());
                Boolean falseValue = Boolean.FALSE;
                // otherState is always false after a call, so the two states never both read true
                // straight afterward.
                otherState.setValue(falseValue);
                return Unit.INSTANCE;
            }
            default: {
                d0_2 showState = this.showState;
                showState.setValue(!((Boolean) showState.getValue()).booleanValue());
                Boolean falseValue = Boolean.FALSE;
                otherState.setValue(falseValue);
                return Unit.INSTANCE;
            }
        }
    }
}
