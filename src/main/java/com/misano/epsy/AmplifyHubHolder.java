/*
 * Starts coroutines on the given default scope: init launches the sign-out listener built from
 * this holder, and onSignedOut launches the logout processor directly. Both launch with an empty
 * extra context, so they run on the scope's own dispatcher and job. The returned Job is dropped,
 * so they can only be stopped by cancelling the scope.
 */
package com.misano.epsy;

import com.amplifyframework.kotlin.hub.Hub;

import com.misano.core.coroutines.DefaultCoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AmplifyHubHolder {
    public final DefaultCoroutineScope scope;
    public final Hub hub;
    public final LogoutProcessor handler;

    public AmplifyHubHolder(DefaultCoroutineScope scope, Hub hub, LogoutProcessor handler) {
        this.scope = scope;
        this.hub = hub;
        this.handler = handler;
    }

    /**
     * The sign-out listener: LogoutListenerInit1 collects the auth channel's sign-out events on
     * this holder's scope, and each one runs the logout processor.
     */
    public final void init() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new LogoutListenerInit1(this).run(continuation));
    }

    /**
     * Returns without waiting for the logout, and because the scope uses a supervisor job a
     * failure here does not cancel sibling coroutines such as the listener.
     */
    public final void onSignedOut() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> handler.processLogout(continuation));
    }
}
