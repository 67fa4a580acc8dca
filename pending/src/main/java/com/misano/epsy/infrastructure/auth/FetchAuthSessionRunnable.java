/*
 * Deferred action that fetches an auth session. invoke builds an
 * AuthProxyBinder$fetchAuthSession$2$1$1 block from the cancellable continuation, the binder and
 * the forceRefresh flag, passes it to BuildersKt.D on the binder's coroutineScope and returns
 * Unit.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;

public final class FetchAuthSessionRunnable implements Action {
    public final AuthProxyBinder binder;
    public final CancellableContinuation $callback;
    /**
     * Fixed at construction and passed unchanged into the block on every invoke.
     */
    public final boolean $forceRefresh;

    public FetchAuthSessionRunnable(AuthProxyBinder authProxyBinder, CancellableContinuation cancellableContinuation, boolean z) {
        this.binder = authProxyBinder;
        this.$callback = cancellableContinuation;
        this.$forceRefresh = z;
    }

    @Override
    public final Object invoke() {
        AuthProxyBinder authProxyBinder = this.binder;
        BuildersKt.D(authProxyBinder.coroutineScope, null, null, new AuthProxyBinder$fetchAuthSession$2$1$1(this.$callback, authProxyBinder, this.$forceRefresh, null), 3);
        return Unit.INSTANCE;
    }
}
