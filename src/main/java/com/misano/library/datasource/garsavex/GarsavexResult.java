/*
 * Immutable pair of a finished flag and a session value, compared and hashed on both fields. The
 * session is typed as Object, so no type is checked at construction.
 */
package com.misano.library.datasource.garsavex;

import kotlin.Result;

public final class GarsavexResult {

    public final boolean finished;

    // Boxed kotlin.Result value
    public final Object session;

    public GarsavexResult(boolean finished, Object session) {
        this.finished = finished;
        this.session = session;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GarsavexResult)) {
            return false;
        }
        GarsavexResult that = (GarsavexResult) other;
        if (this.finished != that.finished) {
            return false;
        }
        // Objects.equals treats two null sessions as equal and a null against a non-null session
        // as unequal.
        if (!java.util.Objects.equals(this.session, that.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, finished=true gives Boolean.hashCode 1231, times 31 is 38161, and a null
        // session then adds 0.
        int result = Boolean.hashCode(this.finished) * 31;
        return java.util.Objects.hashCode(this.session) + result;
    }

    @Override
    public final String toString() {
        String sessionText = String.valueOf(this.session);
        return "GarsavexResult(finished=" + this.finished + ", session=" + sessionText + ")";
    }
}
