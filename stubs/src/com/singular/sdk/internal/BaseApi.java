/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the attribution service: its parameters. The stand-in sends nothing. */
public class BaseApi {
    public final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** Whether the request was accepted; the stand-in never reaches a server and reports failure. */
    public boolean makeRequest(SdkState state) throws IOException {
        return false;
    }
}
