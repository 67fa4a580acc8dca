package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.crypto.tink.internal.s_2;

import features.ApiFeature;

import support.FeatureSets;

public final class ModuleInstallGmsClient extends com.google.android.gms.common.internal.a_2 {
    @Override
    public final ApiFeature[] o() {
        return FeatureSets.moduleInstallFeatures;
    }

    @Override
    public final int j() {
        return 17895000;
    }

    @Override
    public final String r() {
        // This descriptor must match the one used in n and by ModuleInstallServiceProxy.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final IInterface n(IBinder binder) {
        ModuleInstallServiceProxy proxy;
        // A null binder yields null and no proxy.
        if (binder == null) {
            proxy = null;
        } else {
            String descriptor = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
            // A binder from this process may already expose a ModuleInstallServiceProxy, which is
            // reused directly.
            IInterface local = binder.queryLocalInterface(descriptor);
            proxy = local instanceof ModuleInstallServiceProxy
                    ? (ModuleInstallServiceProxy) local
                    : null;

            // Otherwise the binder is wrapped in a new proxy with the same descriptor.
            if (proxy == null) {
                descriptor = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
                proxy = new ModuleInstallServiceProxy(binder, descriptor, 3);
            }

        }

        return proxy;
    }

    public ModuleInstallGmsClient(Context context, Looper looper, int i, s_2 clientSettings,
            com.google.android.gms.common.api.f_2 callbacks, com.google.android.gms.common.api.g_2 listener) {
        super(context, looper, i, clientSettings, callbacks, listener);
    }

}
