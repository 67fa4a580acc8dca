package app.moduleinstall;

import android.os.IBinder;

public final class ModuleInstallServiceProxy extends com.google.android.gms.internal.common.a_2 {
    /**
     * ModuleInstallGmsClient.n builds this with the service descriptor and 3.
     */
    public ModuleInstallServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
