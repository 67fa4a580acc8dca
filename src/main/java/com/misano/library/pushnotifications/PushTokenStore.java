package com.misano.library.pushnotifications;

import com.misano.core.coroutines.CoroutineScopeHolder;
import com.misano.core.coroutines.ScopeProvider;
import com.misano.core.preferences.NotificationPermissionPreferences;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

    /** True once the user dismissed the notification primer; a missing value reads as false. */
    public final Flow<Boolean> primerDismissed() {
        return FlowKt.map(preferences.primerIsDismissedFlow(), (dismissed, continuation) -> Boolean.TRUE.equals(dismissed));
    }

    /** True once a permission request was refused; a missing value reads as false. */
    public final Flow<Boolean> permissionAsked() {
        return FlowKt.map(preferences.permissionIsDeniedFlow(), (denied, continuation) -> Boolean.TRUE.equals(denied));
    }

    /** The write runs in the app's default scope, so the caller does not wait for it. */
    public final void onPermissionDenied() {
        BuildersKt.launch(((CoroutineScopeHolder) scope).defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> OnPermissionDeniedKt.onPermissionDenied(this, continuation));
    }

    public final void onPrimerDismissed() {
        BuildersKt.launch(((CoroutineScopeHolder) scope).defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> OnPrimerDismissedKt.onPrimerDismissed(this, continuation));
    }
}
