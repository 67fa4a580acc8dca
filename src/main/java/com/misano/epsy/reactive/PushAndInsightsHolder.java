/*
 * Holds the push event bus and the insights notifications repository as two final public fields
 * set once by the constructor, so both can be passed around as one dependency.
 */
package com.misano.epsy.reactive;

public final class PushAndInsightsHolder {
    public final com.misano.library.pushnotifications.PushEventBus pushNotifications;
    public final com.misano.library.datasource.insights.InsightsNotificationsRepository insights;

    public PushAndInsightsHolder(
            com.misano.library.pushnotifications.PushEventBus pushNotifications,
            com.misano.library.datasource.insights.InsightsNotificationsRepository insights
    ) {
        this.pushNotifications = pushNotifications;
        this.insights = insights;
    }
}
