package com.misano.feature.ageverification.ui.who;

import kotlin.Unit;

/**
 * Runs the wrapped action, drops its result and always returns Unit.
 */
public final class ActionWrapper implements functions.Action {
    public final functions.Action action;

    public ActionWrapper(functions.Action action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
