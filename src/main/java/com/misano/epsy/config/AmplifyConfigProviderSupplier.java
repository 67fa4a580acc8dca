package com.misano.epsy.config;

import kotlin.jvm.functions.Function0;

/**
 * One class stands in for four suppliers. The selector, fixed at construction, decides which
 * AmplifyConfigProvider factory invoke calls.
 */
public final class AmplifyConfigProviderSupplier implements Function0<Object> {
    public final int selector;
    public final AmplifyConfigProvider provider;

    public AmplifyConfigProviderSupplier(AmplifyConfigProvider amplifyConfigProvider, int i) {
        this.selector = i;
        this.provider = amplifyConfigProvider;
    }

    @Override
    public final Object invoke() {
        // Only selectors 0 to 2 are matched. Any other value, not only 3, creates the config
        // service.
        switch (this.selector) {
            case 0:
                Object launchAmplifyUpdater;
                launchAmplifyUpdater = AmplifyConfigProvider.launchAmplifyUpdater(this.provider);
                return launchAmplifyUpdater;
            case 1:
                Object createClient;
                createClient = AmplifyConfigProvider.createClient(this.provider);
                return createClient;
            case 2:
                Object createApi;
                createApi = AmplifyConfigProvider.createApi(this.provider);
                return createApi;
            default:
                Object createAmplifyConfigService;
                createAmplifyConfigService = AmplifyConfigProvider.createAmplifyConfigService(this.provider);
                return createAmplifyConfigService;
        }
    }
}
