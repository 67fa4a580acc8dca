package com.misano.library.remoteconfig;

/**
 * Only stores the controller it is given; source is never reassigned.
 */
public final class RemoteConfigWrapper {

    public final RemoteConfigController source;

    public RemoteConfigWrapper(RemoteConfigController source) {
        this.source = source;
    }
}
