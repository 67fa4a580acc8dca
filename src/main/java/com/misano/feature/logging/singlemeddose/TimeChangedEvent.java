/*
 * Carries a picked hour and minute as a SingleMedDoseEvent, with value equality on both fields;
 * the constructor stores both values as given, with no range check.
 */
package com.misano.feature.logging.singlemeddose;

public final class TimeChangedEvent implements SingleMedDoseEvent {
    public final int hour;
    public final int minute;

    public TimeChangedEvent(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeChangedEvent)) {
            return false;
        }
        TimeChangedEvent other = (TimeChangedEvent) obj;
        if (this.hour != other.hour) {
            return false;
        }
        return this.minute == other.minute;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.hour);
        // Hour 9 and minute 30 give 9 * 31 + 30 = 309, while the swapped values 30 and 9 give 939,
        // so the multiplier keeps field order in the hash.
        return (result * 31) + Integer.hashCode(this.minute);
    }

    @Override
    public String toString() {
        return "TimeChanged(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
