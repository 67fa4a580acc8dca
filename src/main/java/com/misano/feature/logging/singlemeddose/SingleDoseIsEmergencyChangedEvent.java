/*
 * Carries the new emergency flag as a SingleMedDoseEvent. Two instances are equal exactly when
 * their flags match. Boolean.hashCode gives 1231 for true and 1237 for false, so equal events
 * share a hash and the two flag values never collide.
 */
package com.misano.feature.logging.singlemeddose;

public final class SingleDoseIsEmergencyChangedEvent implements SingleMedDoseEvent {
    public final boolean isEmergency;

    public SingleDoseIsEmergencyChangedEvent(boolean isEmergency) {
        this.isEmergency = isEmergency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleDoseIsEmergencyChangedEvent)) {
            return false;
        }
        SingleDoseIsEmergencyChangedEvent other = (SingleDoseIsEmergencyChangedEvent) obj;
        return this.isEmergency == other.isEmergency;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isEmergency);
    }

    @Override
    public String toString() {
        return "SingleDoseIsEmergencyChanged(isEmergency=" + this.isEmergency + ")";
    }
}
