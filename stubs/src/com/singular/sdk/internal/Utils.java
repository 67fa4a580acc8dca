/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

public final class Utils {
    private static final SingularLog logger = SingularLog.getLogger(Utils.class.getSimpleName());

    private Utils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void logError(Throwable error) {
        logger.error(String.valueOf(error.getMessage()), error);
    }
}
