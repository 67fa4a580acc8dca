package com.misano.feature.logging.appointment.ui;

/**
 * Stateless event; INSTANCE is the shared instance, but equals accepts any ObservedViewEvent, so a
 * second instance still compares equal.
 */
public final class ObservedViewEvent implements AppointmentUiEvent {
    public static final ObservedViewEvent INSTANCE = new ObservedViewEvent();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof ObservedViewEvent;
    }

    @Override
    public int hashCode() {
        // Fixed constant, so every instance hashes the same, matching equals.
        return 1373217642;
    }

    @Override
    public String toString() {
        return "ObservedViewEvent";
    }
}
