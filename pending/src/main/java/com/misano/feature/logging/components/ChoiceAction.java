package com.misano.feature.logging.components;

import kotlin.Unit;

/**
 * Exactly one action runs. The branch uses the condition captured at construction, not any state
 * at invoke time.
 */
public final class ChoiceAction implements functions.Action {
    public final boolean condition;
    public final functions.Action onTrue;
    public final functions.Action onFalse;

    public ChoiceAction(functions.Action onTrue, functions.Action onFalse, boolean condition) {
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
