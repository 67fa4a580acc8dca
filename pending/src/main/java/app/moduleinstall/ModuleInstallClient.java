/*
 * Defines a client type over the e_2 API base class and, when the class loads, the single API
 * descriptor named "ModuleInstall.API" that callers pass to its constructor.
 */
package app.moduleinstall;

import android.content.Context;

import helpers.SeizureNameUiHelper;

import keys.ClientKeyHolder;

public final class ModuleInstallClient extends com.google.android.gms.common.api.e_2 {
    public static final androidx.work.impl.model.c_2 moduleInstallApi;

    static {
        ClientKeyHolder clientKey = new ClientKeyHolder(16);
        SeizureNameUiHelper clientBuilder = new SeizureNameUiHelper(3);

        // The descriptor combines the name with the SeizureNameUiHelper(3) and the
        // ClientKeyHolder(16) created just above, in that order, so both exist exactly once per
        // class load.
        androidx.work.impl.model.c_2 api = new androidx.work.impl.model.c_2("ModuleInstall.API", clientBuilder, clientKey);
        moduleInstallApi = api;
    }

    public ModuleInstallClient(Context context, androidx.work.impl.model.c_2 api,
            com.google.android.gms.common.api.b_2 callbacks, com.google.android.gms.common.api.d_2 listener) {
        // Every argument goes to e_2 unchanged; this class adds no state of its own.
        super(context, api, callbacks, listener);
    }
}
