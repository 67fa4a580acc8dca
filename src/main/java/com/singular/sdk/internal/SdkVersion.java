/*
 * Exposes two constant strings, each computed once when the interface is initialized. Each builder
 * method returns a fixed literal: a version label and an SDK identifier.
 */
package com.singular.sdk.internal;

import java.text.SimpleDateFormat;


public interface SdkVersion {
    String VERSION = buildVersion();

    // SDK build information
    static String buildVersion() {
        String buildInfo = "ae21f1f3.master; "
                + new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z").format(Long.valueOf(1732099287769L));
        return "Singular/v12.6.1";
    }

    String SDK_IDENTIFIER = buildSdkIdentifier();

    // Standard SDK identifier
    static String buildSdkIdentifier() {
        return "Singular/SDK-v12.6.1.PROD";
    }

}
