package com.misano.epsy;

import com.amplifyframework.kotlin.hub.Hub;

import com.misano.core.coroutines.DefaultCoroutineScope;

public final class AmplifyHubHolder {
    public final DefaultCoroutineScope scope;
    public final Hub hub;
    public final LogoutProcessor handler;

    /**
     * The constructor only stores references. It subscribes to nothing and launches no work.
     */
    public AmplifyHubHolder(DefaultCoroutineScope scope, Hub hub, LogoutProcessor handler) {
        this.scope = scope;
        this.hub = hub;
        this.handler = handler;
    }
}
