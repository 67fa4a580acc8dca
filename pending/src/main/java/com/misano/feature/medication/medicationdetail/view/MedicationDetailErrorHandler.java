/*
 * Three-argument callback that forwards to onEvent based on kind. Kind 0 reads the arguments as an
 * id, an hour and a minute and sends a MedicationTimeChanged. Every other kind sends the first
 * argument cast to Throwable and ignores the second and third.
 */
package com.misano.feature.medication.medicationdetail.view;

import functions.Action1;
import functions.Action3;

import kotlin.Unit;

public final class MedicationDetailErrorHandler implements Action3 {

    public final Action1 onEvent;

    public MedicationDetailErrorHandler(Action1 onEvent, int kind){
        super();
        this.kind =kind;
        this.onEvent = onEvent;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                String id = (String) p1;
                // Unboxing: a null or non-Integer p2 or p3 throws here, before onEvent is called.
                int hour = (Integer) p2;
                int minute = (Integer) p3;
                Action1 onEvent = this.onEvent;
                MedicationTimeChanged event = new MedicationTimeChanged(id, hour, minute);
                onEvent.invoke(event);
                return Unit.INSTANCE;
        }

        // Reached for every kind except 0, since case 0 returns.
        Action1 onEvent = this.onEvent;
        // A non-Throwable p1 throws ClassCastException; a null p1 is passed on as null.
        Throwable e = (Throwable) p1;

        onEvent.invoke(e);
        return Unit.INSTANCE;
    }

}
