/*
 * Runs exactly one of two stored callbacks on each invoke: onTrue when the condition fixed at
 * construction is true, otherwise onFalse. The callbacks' results are discarded and Unit is
 * returned.
 */
package com.misano.feature.logging.components;

import kotlin.Unit;

public final class ChoiceAction implements kotlin.jvm.functions.Function0 {
    public final boolean condition;
    public final kotlin.jvm.functions.Function0 onTrue;
    public final kotlin.jvm.functions.Function0 onFalse;

    public ChoiceAction(kotlin.jvm.functions.Function0 onTrue, kotlin.jvm.functions.Function0 onFalse, boolean condition) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            this.onTrue.invoke();
            return Unit.INSTANCE;
        }
        this.onFalse.invoke();
        return Unit.INSTANCE;
    }
}
