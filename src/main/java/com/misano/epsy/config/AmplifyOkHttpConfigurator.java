/*
 * Amplify OkHttp configurator that applies one of two AmplifyInitializer timeout setups to the
 * OkHttpClient.Builder that Amplify passes in.
 */
package com.misano.epsy.config;

import com.amplifyframework.api.aws.OkHttpConfigurator;

import okhttp3.OkHttpClient;

public final class AmplifyOkHttpConfigurator implements OkHttpConfigurator {
    public final int variant;

    public AmplifyOkHttpConfigurator(int variant) {
        this.variant = variant;
    }

    @Override // com.amplifyframework.api.aws.OkHttpConfigurator
    public final void applyConfiguration(OkHttpClient.Builder builder) {
        // Variant 0 applies applyApiTimeouts; any other value, negatives included, falls back to
        // applyDefaultApiTimeouts.
        switch (this.variant) {
            case 0:
                AmplifyInitializer.applyApiTimeouts(builder);
                return;
            default:
                AmplifyInitializer.applyDefaultApiTimeouts(builder);
                return;
        }
    }
}
