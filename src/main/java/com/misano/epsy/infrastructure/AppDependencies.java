/*
 * Holds the application Context and an AnalyticsTracker, each final and set once by the
 * constructor as given.
 */
package com.misano.epsy.infrastructure;

import analytics.AnalyticsTracker;

import android.content.Context;

public final class AppDependencies {
    public final Context context;
    public final AnalyticsTracker config;

    public AppDependencies(Context context, AnalyticsTracker config) {
        this.context = context;
        this.config = config;
    }
}
