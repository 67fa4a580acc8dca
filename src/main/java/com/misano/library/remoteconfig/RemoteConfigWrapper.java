package com.misano.library.remoteconfig;

import com.launchdarkly.sdk.android.FeatureFlagChangeListener;

/**
 * Flag change listener of the controller: a changed flag makes the controller read the flags
 * again. source is never reassigned.
 */
public final class RemoteConfigWrapper implements FeatureFlagChangeListener {

    public final RemoteConfigController source;

    public RemoteConfigWrapper(RemoteConfigController source) {
        this.source = source;
    }

    @Override
    public void onFeatureFlagChange(String flagKey) {
        source.refreshFlags();
    }
}
