/*
 * A Function0 that writes to one MutableState each time it is invoked and always returns Unit.
 * Kinds 1, 2, 4, 5, 8, 9 and 11 write true, and kinds 0, 3, 6, 7, 10, 12 and 13 write false. Any
 * other kind, such as 14 or -1, flips the current value.
 */
package com.misano.feature.logging.singledevicedose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/* Sets the held boolean state to a fixed value per kind, or toggles it for any other kind. */
public final class MutableBooleanAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * Takes state first and kind second, the reverse of the field order; the kind stays fixed for
     * the life of the instance.
     */
    public MutableBooleanAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MutableState state = this.state;
                // The toggle unboxes the current value, so the state must hold a non-null Boolean:
                // a null throws NullPointerException and any other type throws ClassCastException.
                // true becomes false and false becomes true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
