/*
 * Aura counterpart of DateChangedEvent, carrying epoch milliseconds. Equality and hash depend only
 * on that value.
 */
package com.misano.feature.logging.aura;

public final class AuraDateChangedEvent implements AuraUiEvent {
    public final long epochMillis;

    public AuraDateChangedEvent(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AuraDateChangedEvent)) return false;
        AuraDateChangedEvent that = (AuraDateChangedEvent) obj;
        // Only another AuraDateChangedEvent can be equal, even when a DateChangedEvent holds the
        // same millis.
        return epochMillis == that.epochMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(epochMillis);
    }

    @Override
    public String toString() {
        // The label matches DateChangedEvent's, so the text alone cannot tell the two apart.
        return "DateChanged(epochMillis=" + epochMillis + ")";
    }
}
