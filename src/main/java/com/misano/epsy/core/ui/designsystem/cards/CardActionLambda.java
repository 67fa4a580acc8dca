/*
 * Click handler that binds one appointment to a one-argument callback: invoke passes the captured
 * AppointmentDetails to callback and returns Unit.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Passes the captured appointment to the callback.
public final class CardActionLambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * Captured at construction; each invoke passes this same instance, however many times it is
     * called.
     */
    public final AppointmentDetails appointment;

    public CardActionLambda(Function1 callback, AppointmentDetails appointment, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.appointment = appointment;
    }

    @Override
    public final Object invoke() {
        // Both cases make the same call, so variant doesn't change the result.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.appointment);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.appointment);
                return Unit.INSTANCE;
        }
    }
}
