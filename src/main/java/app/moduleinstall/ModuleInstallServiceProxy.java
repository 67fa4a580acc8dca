package app.moduleinstall;

import android.os.IBinder;

public final class ModuleInstallServiceProxy extends com.google.android.gms.internal.base.zaa {
    /**
     * ModuleInstallGmsClient.createServiceInterface builds this with the service descriptor and 3;
     * the served proxy base takes the binder and descriptor only.
     */
    public ModuleInstallServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor);
    }
}
