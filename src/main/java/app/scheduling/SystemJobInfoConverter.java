/*
 * Holds what job conversion needs: the WorkManager configuration, a uniqueness flag, and a
 * ComponentName that points at SystemJobService.
 */
package app.scheduling;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.Configuration;
import androidx.work.Logger;

public final class SystemJobInfoConverter {
    /**
     * Built once with Logger's tag prefix and shared by all instances.
     */
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final Configuration workConfig;
    public final ComponentName serviceComponent;
    public final boolean enforceUniqueness;

    public SystemJobInfoConverter(Context context, Configuration workConfig, boolean enforceUniqueness) {
        this.workConfig = workConfig;
        // ComponentName takes only the package name from the context, so the application context
        // gives the same component without keeping the caller's context.
        Context applicationContext = context.getApplicationContext();
        serviceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.enforceUniqueness = enforceUniqueness;
    }
}
