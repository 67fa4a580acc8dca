/*
 * Produces increasing batch send ids and stores the latest one in the batch_send_id
 * SharedPreferences file under sendId.
 */
package com.singular.sdk.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SendIdGenerator {
    public static final int ZERO = 0;
    public BatchStore  store;
    public Application application;

    static {
        SingularLog.getLogger(SendIdGenerator.class.getSimpleName());
    }

    // Increments and persists the batch send id
    public final synchronized long nextSendId() {
        // application must be set before the first call, because it is read directly here.
        Context context = application;
        SharedPreferences prefs = context.getSharedPreferences(
                    "batch_send_id", ZERO);
        // A missing key reads as 0, so the first id is 1; a stored 5 gives 6.
        long nextSendId = prefs.getLong("sendId", 0L) + 1L;
        try {
            SharedPreferences.Editor editor = context
                    .getSharedPreferences("batch_send_id", ZERO)
                    .edit();
            editor.putLong("sendId", nextSendId);
            editor.commit();
        } catch (Throwable error) {
            // Save errors are only logged, and the computed id is still returned to the caller.
            Utils.logError(error);
        }
        return nextSendId;
    }

}
