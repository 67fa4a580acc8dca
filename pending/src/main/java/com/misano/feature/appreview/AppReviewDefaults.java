package com.misano.feature.appreview;

import com.misano.feature.ageverification.data.SwitchFunction1;

import config.ConfigBuilder;

public abstract class AppReviewDefaults {

    public static final ConfigBuilder defaults;

    static {
        // Builds the default configuration and applies the shared setup block to it.
        SwitchFunction1 configure = new SwitchFunction1(6);
        ConfigBuilder builder = new ConfigBuilder(false);
        configure.invoke(builder);
        // Assigned only after setup returns. If setup throws, class initialization fails and
        // defaults is never set.
        defaults = builder;
    }
}
