/*
 * Amplify Hub filter whose every decision comes from
 * AmplifyUpdater$scheduleDbMigration$1.acceptsEvent, returned unchanged for each event.
 */
package com.misano.epsy.datastore;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubEventFilter;

public final class DbMigrationHubFilter implements HubEventFilter {
    @Override
    public final boolean filter(HubEvent hubEvent) {
        return AmplifyUpdater$scheduleDbMigration$1.acceptsEvent(hubEvent);
    }
}
