/*
 * Immutable event carrying a picked date as epoch milliseconds. equals and hashCode depend only on
 * that value, so two events with the same millis compare equal.
 */
package com.misano.feature.logging.appointment.ui;

public final class DateChangedEvent implements AppointmentUiEvent {
    public final long epochMillis;

    public DateChangedEvent(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DateChangedEvent)) return false;
        DateChangedEvent that = (DateChangedEvent) obj;
        // An AuraDateChangedEvent with the same millis is not equal, since the instanceof check
        // fails.
        return epochMillis == that.epochMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(epochMillis);
    }

    @Override
    public String toString() {
        // Prints "DateChanged", the same label AuraDateChangedEvent uses.
        return "DateChanged(epochMillis=" + epochMillis + ")";
    }
}
