package com.misano.feature.settings.daynighttime.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DayNightTimeCallback implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public DayNightTimeCallback(final Function1 onEvent, final int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // kind selects which event is sent to onEvent
        switch (this.kind) {
            // Kind 0 sends DayTimeClicked and kind 1 sends NightTimeClicked.
            case 0: {
                this.onEvent.invoke(DayNightTimeEvents.DayTimeClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onEvent.invoke(DayNightTimeEvents.NightTimeClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any other kind, negatives included, sends a TimeChanged whose three arguments
            // are all null.
            default: {
                this.onEvent.invoke(new TimeChanged(null, null, null));
                return Unit.INSTANCE;
            }
        }
    }
}
