/*
 * Event that carries one SeizureDetailCardType; its equality, hash code and text form depend only
 * on that field.
 */
package com.misano.feature.insights.insights.ui;

import com.misano.feature.insights.insights.core.SeizureDetailCardType;

/**
 * Event carrying the newly selected seizure detail card type.
 */
public final class SeizureDetailsTypeChanged implements InsightsEvent {
    /**
     * Assigned once in the constructor and never changed; hashCode allows a null value.
     */
    public final SeizureDetailCardType newCardType;

    public SeizureDetailsTypeChanged(SeizureDetailCardType newCardType) {
        this.newCardType = newCardType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeizureDetailsTypeChanged)) {
            return false;
        }
        SeizureDetailsTypeChanged other = (SeizureDetailsTypeChanged) o;
        // Matches only when both instances hold the identical card type reference.
        return newCardType == other.newCardType;
    }

    @Override
    public final int hashCode() {
        SeizureDetailCardType type = this.newCardType;
        // Null gives hash 0, so two null-holding events hash alike, just as they compare equal.
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public final String toString() {
        return "SeizureDetailsTypeChanged(newCardType=" + newCardType + ")";
    }
}
