/*
 * Value type carrying an hour and minute pair as a SideEffectChange2 variant, compared, hashed and
 * printed from both fields.
 */
package com.misano.feature.logging.sideeffect;


public final class TimeChanged implements SideEffectChange2 {
    /**
     * No range is checked here, so hour and minute hold whatever the caller passes.
     */
    public final int hour;
    public final int minute;

    public TimeChanged(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeChanged)) {
            return false;
        }
        TimeChanged other = (TimeChanged) o;
        int hour = other.hour;
        if (this.hour != hour) {
            return false;
        }
        return minute == other.minute;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine: hour 9 and minute 30 give 9 * 31 + 30 = 309, so swapping
        // the two fields changes the hash.
        int result = Integer.hashCode(hour) * 31;
        return Integer.hashCode(minute) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TimeChanged(hour=").append(hour).append(", minute=").append(minute).append(")").toString();
    }
}
