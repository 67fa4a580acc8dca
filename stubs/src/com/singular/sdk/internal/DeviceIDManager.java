/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

public final class DeviceIDManager {
    private DeviceIDManager() {
    }

    /** A Singular device id and where it came from. */
    public static final class SdidModel {
        public enum SdidSource { custom, resolved }

        public final String value;
        public final SdidSource source;

        public SdidModel(String value, SdidSource source) {
            this.value = value;
            this.source = source;
        }
    }
}
