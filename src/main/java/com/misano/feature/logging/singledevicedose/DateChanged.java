/*
 * Event value carrying a date as a long epochMillis; it is compared, hashed and printed by that
 * one field.
 */
package com.misano.feature.logging.singledevicedose;


public final class DateChanged implements SingleDeviceDoseEvent {
    public final long epochMillis;

    public DateChanged(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The conditional cast after the instanceof test always yields the other DateChanged, so
        // equality comes down to equal epochMillis.
        return (other instanceof DateChanged) && this.epochMillis == ((other instanceof DateChanged) ? (DateChanged) other : null).epochMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.epochMillis);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DateChanged(epochMillis=");
        return builder.append(this.epochMillis).append(")").toString();
    }
}
