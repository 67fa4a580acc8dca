/*
 * Event holding a single HealthDataType; equality, hash code and string form all derive from that
 * one field.
 */
package com.misano.feature.insights.insights.ui;

import com.misano.feature.insights.insights.core.HealthDataType;

/**
 * Event carrying the newly selected health data type.
 */
public final class HealthDataTypeChanged implements InsightsEvent {
    /**
     * Set once; hashCode handles a null value.
     */
    public final HealthDataType newHealthDataType;

    public HealthDataTypeChanged(HealthDataType newHealthDataType) {
        this.newHealthDataType = newHealthDataType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HealthDataTypeChanged)) {
            return false;
        }
        HealthDataTypeChanged other = (HealthDataTypeChanged) o;
        // Fields are compared by identity with ==, not by equals.
        return newHealthDataType == other.newHealthDataType;
    }

    @Override
    public final int hashCode() {
        HealthDataType type = this.newHealthDataType;
        // A null type hashes to 0, which matches two null-carrying events being equal.
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public final String toString() {
        return "HealthDataTypeChanged(newHealthDataType=" + newHealthDataType + ")";
    }
}
