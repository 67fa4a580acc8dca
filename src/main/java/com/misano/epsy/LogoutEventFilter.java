package com.misano.epsy;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubEventFilter;

public final class LogoutEventFilter implements HubEventFilter {
    @Override
    public final boolean filter(HubEvent hubEvent) {
        // This class keeps no state, and the whole decision is made by
        // LogoutListenerInit1.isSignedOut.
        return LogoutListenerInit1.Companion.isSignedOut(hubEvent);
    }
}
