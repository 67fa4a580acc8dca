/*
 * Sends one API request that carries the current global properties, then either continues or stops
 * the chain. The global properties in SdkState are serialized to JSON, and an IOException from the
 * request counts as a failure. On success, a new TaskWrapper around this task, built with 3, goes
 * to the executor. On failure, the semaphore is released.
 */
package com.singular.sdk.internal;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class GlobalPropsSendTask implements Runnable {

    public final TaskWrapper holder;
    public final BaseApi api;
    public final String label;
    public final ExecutorService executor;
    public final Semaphore                    semaphore;

    public GlobalPropsSendTask(
            TaskWrapper holder,
            BaseApi api,
            String label,
            ExecutorService executor,
            Semaphore semaphore) {
        this.holder    = holder;
        this.api       = api;
        this.label     = label;
        this.executor  = executor;
        this.semaphore = semaphore;
    }

    @Override
    public final void run() {
        boolean success;
        try {
            SdkState   sdkState = SdkState.instance;
            JSONObject globalPropertiesJSONObject =
                    new JSONObject(sdkState.globalProperties);
            // An empty properties map adds no global_properties parameter, so the request goes out
            // without that key.
            if (globalPropertiesJSONObject.length() != 0) {
                api.put("global_properties",
                        globalPropertiesJSONObject.toString());
            }
            success = api.makeRequest(SdkState.instance);
        } catch (IOException error) {
            Utils.logError(error);
            success = false;
        }

        // The semaphore is released only on the failure path; on success the follow-up task takes
        // over.
        if (success) {
            executor.execute(new TaskWrapper(this, 3));
        } else {
            // do not continue processing events
            semaphore.release();
        }
    }

}
