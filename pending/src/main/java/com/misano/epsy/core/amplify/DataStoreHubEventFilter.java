/*
 * Adapts Amplify's HubEventFilter interface by handing each hub event to a static helper on
 * AmplifyDataStore$init$2, whose boolean decides whether the event passes.
 */
package com.misano.epsy.core.amplify;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubEventFilter;

public final class DataStoreHubEventFilter implements HubEventFilter {
    @Override // com.amplifyframework.hub.HubEventFilter
    public final boolean filter(HubEvent hubEvent) {
        boolean init$lambda$1;
        init$lambda$1 = AmplifyDataStore$init$2.init$lambda$1(hubEvent);
        return init$lambda$1;
    }
}
