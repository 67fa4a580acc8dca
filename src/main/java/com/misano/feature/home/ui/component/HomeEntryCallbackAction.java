/*
 * Calls the stored Function1 with the stored MedToday each time it is invoked, and returns
 * Unit.INSTANCE.
 */
package com.misano.feature.home.ui.component;

import com.misano.feature.home.core.MedToday;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeEntryCallbackAction implements Function0 {
    // Selects which of the merged actions runs.
    public final int variant;

    public final Function1 callback;

    public final MedToday medToday;

    public HomeEntryCallbackAction(Function1 callback, MedToday medToday, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.medToday = medToday;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every variant value gives the same result; medToday
        // is passed as stored, even if null.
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
