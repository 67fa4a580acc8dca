package com.misano.library.pushnotifications;

import com.misano.core.coroutines.ScopeProvider;
import com.misano.core.preferences.NotificationPermissionPreferences;

/**
 * Stores preferences and scope exactly as given, with no null checks or copying.
 */
public final class PushTokenStore {

    public final NotificationPermissionPreferences preferences;
    public final ScopeProvider scope;

    public PushTokenStore(NotificationPermissionPreferences preferences,
                             ScopeProvider scope) {
        this.preferences = preferences;
        this.scope = scope;
    }
}
