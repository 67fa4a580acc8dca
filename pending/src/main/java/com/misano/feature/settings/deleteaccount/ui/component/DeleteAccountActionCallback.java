package com.misano.feature.settings.deleteaccount.ui.component;

import functions.Action;

import kotlin.Unit;

public final class DeleteAccountActionCallback implements Action {
    public final int kind;
    public final Action action;

    public DeleteAccountActionCallback(final Action action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Action action = this.action;
        // Every kind, including values outside 1 to 3, invokes action exactly once. Kind therefore
        // has no effect on the result.
        switch (kind) {
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
