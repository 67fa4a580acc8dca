/*
 * Aura counterpart of TimeChangedEvent, carrying an hour and a minute. Equality needs both to
 * match, and the hash is 31 * hour + minute.
 */
package com.misano.feature.logging.aura;

public final class AuraTimeChangedEvent implements AuraUiEvent {
    public final int hour;
    public final int minute;

    public AuraTimeChangedEvent(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AuraTimeChangedEvent)) return false;
        AuraTimeChangedEvent that = (AuraTimeChangedEvent) obj;
        // Only another AuraTimeChangedEvent can be equal; a TimeChangedEvent with the same fields
        // fails the instanceof check.
        return hour == that.hour && minute == that.minute;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(hour);
        // For 14:05 the hash is 31 * 14 + 5 = 439.
        result = 31 * result + Integer.hashCode(minute);
        return result;
    }

    @Override
    public String toString() {
        return "TimeChanged(hour=" + hour + ", minute=" + minute + ")";
    }
}
