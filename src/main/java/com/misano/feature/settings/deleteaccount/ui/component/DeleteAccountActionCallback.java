/*
 * A zero-argument callback wrapping another one: every branch of its switch invokes the captured
 * action exactly once and returns Unit, so kind has no effect on behaviour.
 */
package com.misano.feature.settings.deleteaccount.ui.component;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeleteAccountActionCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public DeleteAccountActionCallback(final Function0 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Function0 action = this.action;
        switch (kind) {
            // The default branch covers kind 0 and every value outside 1 to 3, and does the same
            // as the listed cases.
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
