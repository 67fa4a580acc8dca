/*
 * Event carrying one SideEffectCauseEnum value; equality, hashing and toString are derived from
 * that field alone.
 */
package com.misano.feature.insights.insights.ui;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;

/**
 * Event carrying the newly selected side-effect cause.
 */
public final class SideEffectByCauseChanged implements InsightsEvent {
    /**
     * Final after construction; hashCode and toString both handle a null cause.
     */
    public final SideEffectCauseEnum newCause;

    public SideEffectByCauseChanged(SideEffectCauseEnum newCause) {
        this.newCause = newCause;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SideEffectByCauseChanged)) {
            return false;
        }
        SideEffectByCauseChanged other = (SideEffectByCauseChanged) o;
        // Causes are compared by reference with ==.
        return newCause == other.newCause;
    }

    @Override
    public final int hashCode() {
        SideEffectCauseEnum cause = this.newCause;
        // A null cause hashes to 0; otherwise the cause's own hash is returned.
        return cause == null ? 0 : cause.hashCode();
    }

    @Override
    public final String toString() {
        return "SideEffectByCauseChanged(newCause=" + newCause + ")";
    }
}
