package app.scheduling;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.u_2;
import androidx.work.v;

public final class SystemJobInfoConverter {
    public static final String TAG = u_2.f("SystemJobInfoConverter");
    public final v workConfig;
    public final ComponentName serviceComponent;
    public final boolean enforceUniqueness;

    public SystemJobInfoConverter(Context context, v workConfig, boolean enforceUniqueness) {
        this.workConfig = workConfig;
        // ComponentName reads only the package name from the context. The application context
        // gives the app's package for SystemJobService.
        Context applicationContext = context.getApplicationContext();
        serviceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.enforceUniqueness = enforceUniqueness;
    }
}
