/*
 * Stateless UpdateFailure with one shared INSTANCE. equals accepts any TooManyAttempts, and the
 * fixed hashCode keeps every instance hashing alike.
 */
package com.misano.feature.profile.personal.core;

public final class TooManyAttempts implements UpdateFailure {

    public static final TooManyAttempts INSTANCE = new TooManyAttempts();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TooManyAttempts)) {
            return false;
        }
        // Any other TooManyAttempts, not only INSTANCE, counts as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 466830622;
    }

    @Override
    public final String toString() {
        return "TooManyAttempts";
    }
}
