/*
 * Event wrapping one MenstruationLinesCardType, with equals, hashCode and toString all built from
 * that single field.
 */
package com.misano.feature.insights.insights.ui;

import com.misano.feature.insights.insights.core.MenstruationLinesCardType;

/**
 * Event carrying the newly selected menstruation card type.
 */
public final class MenstruationByCycleChanged implements InsightsEvent {
    /**
     * Set once by the constructor; it may be null, which hashCode maps to 0.
     */
    public final MenstruationLinesCardType newCardType;

    public MenstruationByCycleChanged(MenstruationLinesCardType newCardType) {
        this.newCardType = newCardType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenstruationByCycleChanged)) {
            return false;
        }
        MenstruationByCycleChanged other = (MenstruationByCycleChanged) o;
        // Identity comparison with ==, not equals, between the two card types.
        return newCardType == other.newCardType;
    }

    @Override
    public final int hashCode() {
        MenstruationLinesCardType type = this.newCardType;
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public final String toString() {
        // A null field is rendered as the text null by string concatenation.
        return "MenstruationByCycleChanged(newCardType=" + newCardType + ")";
    }
}
