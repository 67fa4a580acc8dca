/*
 * Adapts a Function0 so that invoking it runs the wrapped action, throws away whatever that action
 * returns, and always yields Unit.
 */
package com.misano.feature.ageverification.ui.who;

import kotlin.Unit;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionWrapper(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A null action passed to the constructor fails here with NullPointerException, not when
        // the wrapper is built.
        action.invoke();
        return Unit.INSTANCE;
    }
}
