/*
 * Deferred login action. invoke hands the continuation, binder, username and password to a new
 * AuthProxyBinder$login$2$1$1 block, passes that block to BuildersKt.D on the binder's
 * coroutineScope and returns Unit.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

public final class LoginRunnable implements Action {
    public final AuthProxyBinder binder;
    public final Continuation $callback;
    /**
     * The credentials stay in these fields for the object's lifetime, and each invoke reuses the
     * same pair.
     */
    public final String $username;
    public final String $password;

    public LoginRunnable(AuthProxyBinder authProxyBinder, Continuation continuation, String username, String password) {
        this.binder = authProxyBinder;
        this.$callback = continuation;
        this.$username = username;
        this.$password = password;
    }

    @Override
    public final Object invoke() {
        AuthProxyBinder authProxyBinder = this.binder;
        BuildersKt.D(authProxyBinder.coroutineScope, null, null, new AuthProxyBinder$login$2$1$1(this.$callback, authProxyBinder, this.$username, this.$password, null), 3);
        return Unit.INSTANCE;
    }
}
