/*
 * Gives a no-argument callback that writes one fixed value into a MutableState, chosen by kind.
 * Every kind except 14 writes a Boolean. Kind 14 writes null, so a state used with that kind must
 * accept null. Kinds outside 0 to 28 fall to the default and write FALSE.
 */
package com.misano.feature.logging.journal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

// Each kind writes one fixed value into the state
public final class ResetState implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so toggling one state needs two instances, for example kind 1 to set
     * TRUE and kind 0 to set FALSE.
     */
    public final int kind;
    /**
     * invoke() only writes and never reads the current value, so calling it twice leaves the state
     * as one call would.
     */
    public final MutableState state;

    public ResetState(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    /**
     * Performs the single write for the kind, then returns Unit.INSTANCE.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds writing FALSE: 0, 4, 5, 9, 10, 11, 17, 18, 20, 24, 25 and the default.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds writing TRUE: 1, 2, 3, 6, 7, 8, 12, 13, 15, 16, 19, 21, 22, 23, 26, 27 and
                // 28.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 14: {
                // This is the only kind that sets the state to null instead of a Boolean, so
                // anything reading the state must handle null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind above 28 or below 0, such as 29 or -1, writes FALSE.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
