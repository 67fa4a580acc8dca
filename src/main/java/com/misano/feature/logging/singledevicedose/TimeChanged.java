/*
 * Event value holding an hour and a minute; it is compared, hashed and printed by both fields.
 */
package com.misano.feature.logging.singledevicedose;


public final class TimeChanged implements SingleDeviceDoseEvent {
    public final int hour;
    public final int minute;

    /**
     * No range check is made, so any int hour or minute, such as 25 or -1, is stored as given.
     */
    public TimeChanged(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeChanged)) {
            return false;
        }
        TimeChanged timeChanged = other instanceof TimeChanged ? (TimeChanged) other : null;
        return this.hour == timeChanged.hour && this.minute == timeChanged.minute;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so hour 9 and minute 30 hash to 9 * 31 + 30 =
        // 309.
        return (Integer.hashCode(this.hour) * 31) + Integer.hashCode(this.minute);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TimeChanged(hour=").append(this.hour).append(", minute=").append(this.minute).append(")").toString();
    }
}
