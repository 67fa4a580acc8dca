package com.misano.feature.appreview;

import com.misano.core.preferences.AppSettings;
import com.misano.library.remoteconfig.RemoteConfigController;

import review.ReviewRequest;

/**
 * reviewRequest is not set by the constructor, so it stays null until assigned; the other two
 * fields never change after construction.
 */
public final class AppReviewStore {
    public ReviewRequest reviewRequest;

    public final AppSettings preferences;

    public final RemoteConfigController remoteConfig;

    public AppReviewStore(AppSettings preferences, RemoteConfigController remoteConfig) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }
}
