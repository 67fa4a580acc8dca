/*
 * Flips a Boolean held in a MutableState each time it is invoked. Both kind branches do the same
 * work, so kind only picks identical code.
 */
package com.misano.feature.profile.personal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleBooleanAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleBooleanAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState value = this.state;
                // Reads then writes the state, so false becomes true and true becomes false. A
                // null or non-Boolean value throws instead.
                value.setValue(Boolean.valueOf(!((Boolean) value.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                MutableState value2 = this.state;
                value2.setValue(Boolean.valueOf(!((Boolean) value2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
