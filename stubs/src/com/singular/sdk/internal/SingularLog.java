/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import android.util.Log;

public final class SingularLog {
    private final String tag;

    private SingularLog(String tag) {
        this.tag = tag;
    }

    public static SingularLog getLogger(String tag) {
        return new SingularLog(tag);
    }

    public void debug(String message) {
        Log.d("Singular/" + tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e("Singular/" + tag, message, error);
    }
}
