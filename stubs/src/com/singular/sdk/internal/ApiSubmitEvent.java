/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import org.json.JSONObject;

import java.util.Map;

/** An event request: its name and parameters. */
public class ApiSubmitEvent extends BaseApi {
    public final String name;

    public ApiSubmitEvent(String name) {
        this.name = name;
    }

    public String toJsonAsString() {
        JSONObject json = new JSONObject();
        try {
            json.put("n", name);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (org.json.JSONException e) {
            Utils.logError(e);
        }
        return json.toString();
    }

    /** Ad monetisation events are named __ADMON_USER_LEVEL_REVENUE__. */
    public boolean isAdmonEvent() {
        return "__ADMON_USER_LEVEL_REVENUE__".equals(name);
    }
}
