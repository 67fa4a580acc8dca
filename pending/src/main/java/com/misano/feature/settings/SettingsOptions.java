package com.misano.feature.settings;

import com.misano.feature.insights.insights.core.CaseDispatcher;

public abstract class SettingsOptions {
    public static final buckets.BucketCollector settingsOptions;

    static {
        // collector is published only after invoke returns; if invoke throws, class initialisation
        // fails.
        final CaseDispatcher dispatcher = new CaseDispatcher(26);
        final buckets.BucketCollector collector = new buckets.BucketCollector(false);
        dispatcher.invoke(collector);
        settingsOptions = collector;
    }
}
