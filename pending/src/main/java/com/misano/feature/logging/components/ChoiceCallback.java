package com.misano.feature.logging.components;

import kotlin.Unit;

/**
 * The Boolean argument is checked only for null. The branch always uses the captured condition,
 * never p1.
 */
public final class ChoiceCallback implements functions.Action1 {
    public final boolean condition;
    public final functions.Action onTrue;
    public final functions.Action onFalse;

    public ChoiceCallback(functions.Action onTrue, functions.Action onFalse, boolean condition) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).getClass();
        if (this.condition) {
            this.onTrue.invoke();
            return Unit.INSTANCE;
        }
        this.onFalse.invoke();
        return Unit.INSTANCE;
    }
}
