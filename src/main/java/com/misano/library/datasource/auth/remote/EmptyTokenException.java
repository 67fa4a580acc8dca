/*
 * Provides one shared exception, INSTANCE, that reports empty tokens with a fixed message. The
 * private constructor leaves INSTANCE as the only instance. equals accepts any EmptyTokenException
 * and hashCode is constant, so the two stay consistent.
 */
package com.misano.library.datasource.auth.remote;

/**
 * Thrown when the required tokens are empty.
 */
public final class EmptyTokenException extends RuntimeException {
    public static final EmptyTokenException INSTANCE = new EmptyTokenException();

    private EmptyTokenException() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyTokenException)) {
            return false;
        }
        return true;

    }

    @Override
    public final String getMessage() {
        return "Required tokens are empty";
    }

    @Override
    public final int hashCode() {
        return -2026818913;
    }

    @Override
    public final String toString() {
        return "EmptyTokenException";
    }
}
