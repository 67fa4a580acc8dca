/*
 * Value type carrying one SideEffectCauseEnum as a SideEffectChange2 variant, with equality,
 * hashing and text built only from that field.
 */
package com.misano.feature.logging.sideeffect;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;

public final class CauseChanged implements SideEffectChange2 {
    public final SideEffectCauseEnum cause;

    public CauseChanged(SideEffectCauseEnum cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CauseChanged)) {
            return false;
        }
        CauseChanged other = (CauseChanged) o;
        // Enum constants are singletons, so reference comparison is enough, and it also treats two
        // null causes as equal.
        return cause == other.cause;
    }

    @Override
    public final int hashCode() {
        SideEffectCauseEnum cause = this.cause;
        // A null cause hashes to 0, consistent with equals accepting two nulls.
        return cause == null ? 0 : cause.hashCode();
    }

    @Override
    public final String toString() {
        return "CauseChanged(cause=" + cause + ")";
    }
}
