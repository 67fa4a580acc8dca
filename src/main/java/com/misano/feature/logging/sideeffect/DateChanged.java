/*
 * Value type holding one epochMillis timestamp as a SideEffectChange2 variant; two instances are
 * equal exactly when their millisecond values match.
 */
package com.misano.feature.logging.sideeffect;


public final class DateChanged implements SideEffectChange2 {
    public final long epochMillis;

    public DateChanged(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateChanged)) {
            return false;
        }
        DateChanged other = (DateChanged) o;
        return epochMillis == other.epochMillis;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so 1000 hashes to 1000 and values
        // differing only above bit 31 still get different hashes.
        return Long.hashCode(epochMillis);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DateChanged(epochMillis=");
        return builder.append(epochMillis).append(")").toString();
    }
}
