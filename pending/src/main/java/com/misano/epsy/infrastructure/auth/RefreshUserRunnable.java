/*
 * Deferred user refresh. invoke builds an AuthProxyBinder$refreshUser$2$1$1 block, passes it to
 * BuildersKt.D on the binder's coroutineScope and returns Unit.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;

public final class RefreshUserRunnable implements Action {
    public final AuthProxyBinder binder;
    public final CancellableContinuation $callback;

    public RefreshUserRunnable(AuthProxyBinder authProxyBinder, CancellableContinuation cancellableContinuation) {
        this.binder = authProxyBinder;
        this.$callback = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        AuthProxyBinder authProxyBinder = this.binder;
        // Unlike the other auth blocks, this one takes the binder before the continuation, so that
        // argument order must be kept.
        BuildersKt.D(authProxyBinder.coroutineScope, null, null, new AuthProxyBinder$refreshUser$2$1$1(authProxyBinder, this.$callback, null), 3);
        return Unit.INSTANCE;
    }
}
