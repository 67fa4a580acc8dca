/*
 * Runnable that defers a single call to the provider's initAmplifyAndSync, using the configuration
 * captured at construction. The work runs on whatever thread executes the task.
 */
package com.misano.epsy.config;

import com.amplifyframework.core.AmplifyConfiguration;

public final class AmplifyConfigApplyTask implements Runnable {
    public final AmplifyConfiguration configuration;
    public final AmplifyConfigProvider provider;

    public AmplifyConfigApplyTask(AmplifyConfigProvider amplifyConfigProvider, AmplifyConfiguration amplifyConfiguration) {
        this.provider = amplifyConfigProvider;
        this.configuration = amplifyConfiguration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.provider.initAmplifyAndSync(this.configuration);
    }
}
