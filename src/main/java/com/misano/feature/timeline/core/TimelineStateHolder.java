/*
 * Holds one AnalyticsTracker, fixed at construction and exposed through a public final field.
 */
package com.misano.feature.timeline.core;

public final class TimelineStateHolder {

    public final analytics.AnalyticsTracker state;

    public TimelineStateHolder(analytics.AnalyticsTracker state) {
        this.state = state
        ;
    }
}
