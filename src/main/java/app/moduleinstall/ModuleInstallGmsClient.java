/*
 * Configures a GMS client for the module-install service. It supplies the feature list, a minimum
 * service version, the service descriptor and the start action used for binding, and it enables
 * dynamic lookup. createServiceInterface reuses a local ModuleInstallServiceProxy when the binder
 * offers one and otherwise builds a new proxy over the binder. It returns null only for a null
 * binder.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class ModuleInstallGmsClient extends GmsClient {
    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zav.zab;
    }

    @Override
    public final int getMinApkVersion() {
        // A fixed minimum version reported to GmsClient, returned unchanged on every call.
        return 17895000;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must match the one used in createServiceInterface and by
        // ModuleInstallServiceProxy.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        // GmsClient uses this action together with the descriptor to reach the service.
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ModuleInstallServiceProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            String descriptor = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
            // queryLocalInterface yields an object only when the binder is in this process, and
            // the instanceof test turns any other local type into null so that a proxy is built.
            IInterface local = binder.queryLocalInterface(descriptor);
            proxy = local instanceof ModuleInstallServiceProxy
                    ? (ModuleInstallServiceProxy) local
                    : null;

            if (proxy == null) {
                descriptor = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
                // The 3 is accepted by the proxy constructor but not passed on to its base.
                proxy = new ModuleInstallServiceProxy(binder, descriptor, 3);
            }

        }

        return proxy;
    }

    public ModuleInstallGmsClient(Context context, Looper looper, int i, ClientSettings clientSettings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The int and all other arguments go to GmsClient unchanged.
        super(context, looper, i, clientSettings, callbacks, listener);
    }

}
