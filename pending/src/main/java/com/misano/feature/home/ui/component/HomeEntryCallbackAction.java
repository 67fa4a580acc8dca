package com.misano.feature.home.ui.component;

import com.misano.feature.home.core.MedToday;

import functions.Action;
import functions.Action1;

import kotlin.Unit;

/**
 * Both variants pass medToday to callback, so variant never changes behaviour. A null callback
 * throws NullPointerException when invoked.
 */
public final class HomeEntryCallbackAction implements Action {
    // Selects which of the merged actions runs.
    public final int variant;

    public final Action1 callback;

    public final MedToday medToday;

    public HomeEntryCallbackAction(Action1 action1, MedToday medToday, int variant) {
        this.variant = variant;
        this.callback = action1;
        this.medToday = medToday;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.medToday);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.medToday);
                return Unit.INSTANCE;
        }
    }
}
