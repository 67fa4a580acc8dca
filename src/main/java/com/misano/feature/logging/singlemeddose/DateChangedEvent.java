/*
 * Carries a chosen date as epoch milliseconds to SingleMedDoseEvent consumers, with value equality
 * on that single long. hashCode uses Long.hashCode, which folds the high 32 bits into the low
 * ones; for 1000 it gives 1000, and equal events always hash alike.
 */
package com.misano.feature.logging.singlemeddose;

public final class DateChangedEvent implements SingleMedDoseEvent {
    public final long epochMillis;

    public DateChangedEvent(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateChangedEvent)) {
            return false;
        }
        DateChangedEvent other = (DateChangedEvent) obj;
        return this.epochMillis == other.epochMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.epochMillis);
    }

    @Override
    public String toString() {
        return "DateChanged(epochMillis=" + this.epochMillis + ")";
    }
}
