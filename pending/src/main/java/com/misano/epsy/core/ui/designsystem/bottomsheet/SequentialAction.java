package com.misano.epsy.core.ui.designsystem.bottomsheet;

import action.Action;

import kotlin.Unit;

// Runs two actions one after the other.
public final class SequentialAction implements Action {
    public final int kind;
    public final Action first;
    public final Action second;

    public SequentialAction(final Action first, final Action second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * first always runs before second. If first throws, second does not run and the exception
     * propagates.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
