/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

/** A configured value and whether it is enabled (the SDK's custom device id setting). */
public final class ChartValue {
    public final String value;
    public final boolean enabled;

    public ChartValue(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }

    public static ChartValue defaults() {
        return new ChartValue(null, false);
    }
}
