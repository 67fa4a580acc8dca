/*
 * Immutable event carrying whether rescue medication is turned on. Equality and hash depend only
 * on that boolean, so there are two distinct values.
 */
package com.misano.feature.logging.aura;

public final class RescueMedsEnabledChangedEvent implements AuraUiEvent {
    public final boolean rescueMedsEnabled;

    public RescueMedsEnabledChangedEvent(boolean rescueMedsEnabled) {
        this.rescueMedsEnabled = rescueMedsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RescueMedsEnabledChangedEvent)) return false;
        RescueMedsEnabledChangedEvent that = (RescueMedsEnabledChangedEvent) obj;
        // Only another RescueMedsEnabledChangedEvent can be equal.
        return rescueMedsEnabled == that.rescueMedsEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(rescueMedsEnabled);
    }

    @Override
    public String toString() {
        // The printed key is "enabled", not the field name rescueMedsEnabled, so searches of
        // logged output should use that key.
        return "RescueMedsEnabledChanged(enabled=" + rescueMedsEnabled + ")";
    }
}
