/*
 * Function0 adapter that calls one of four static AmplifyConfigProvider factory methods with the
 * stored provider and returns that method's result. The integer fixed at construction decides
 * which method is called.
 */
package com.misano.epsy.config;

import kotlin.jvm.functions.Function0;

public final class AmplifyConfigProviderSupplier implements Function0<Object> {
    public final int selector;
    public final AmplifyConfigProvider provider;

    public AmplifyConfigProviderSupplier(AmplifyConfigProvider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1 and 2 are matched explicitly. 3 and any other value, negatives included,
        // create the config service.
        switch (this.selector) {
            case 0:
                return AmplifyConfigProvider.launchAmplifyUpdater(this.provider);
            case 1:
                return AmplifyConfigProvider.createClient(this.provider);
            case 2:
                return AmplifyConfigProvider.createApi(this.provider);
            default:
                return AmplifyConfigProvider.createAmplifyConfigService(this.provider);
        }
    }
}
