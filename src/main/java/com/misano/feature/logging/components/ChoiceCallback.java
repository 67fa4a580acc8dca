package com.misano.feature.logging.components;

import kotlin.Unit;

/**
 * The Boolean argument is checked only for null. The branch always uses the captured condition,
 * never the argument.
 */
public final class ChoiceCallback implements kotlin.jvm.functions.Function1 {
    public final boolean condition;
    public final kotlin.jvm.functions.Function0 onTrue;
    public final kotlin.jvm.functions.Function0 onFalse;

    public ChoiceCallback(kotlin.jvm.functions.Function0 onTrue, kotlin.jvm.functions.Function0 onFalse, boolean condition) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).getClass();
        if (this.condition) {
            this.onTrue.invoke();
            return Unit.INSTANCE;
        }
        this.onFalse.invoke();
        return Unit.INSTANCE;
    }
}
