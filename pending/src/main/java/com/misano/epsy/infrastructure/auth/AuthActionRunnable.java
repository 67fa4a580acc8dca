/*
 * Runs one of three auth requests chosen by actionId: 0 checks an email, 1 resets a password, and
 * any other value creates an account. Each case builds the matching AuthProxyBinder coroutine
 * block from the stored continuation, the binder and the request, and passes it to BuildersKt.D on
 * the binder's coroutineScope. invoke itself returns Unit and hands the continuation to the block
 * rather than resuming it.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action;

import app.auth.model.CreateAccountRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

public final class AuthActionRunnable implements Action {
    public final int actionId;
    public final AuthProxyBinder binder;
    public final Continuation $callback;
    /**
     * The request must match actionId: a String for 0 and 1 and a CreateAccountRequest otherwise,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object $request;

    public AuthActionRunnable(AuthProxyBinder authProxyBinder, Continuation continuation, Object obj, int i) {
        this.actionId = i;
        this.binder = authProxyBinder;
        this.$callback = continuation;
        this.$request = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                AuthProxyBinder authProxyBinder = this.binder;
                BuildersKt.D(authProxyBinder.coroutineScope, null, null, new AuthProxyBinder$checkEmail$2$1$1(this.$callback, authProxyBinder, (String) this.$request, null), 3);
                return Unit.INSTANCE;
            case 1:
                AuthProxyBinder authProxyBinder2 = this.binder;
                BuildersKt.D(authProxyBinder2.coroutineScope, null, null, new AuthProxyBinder$resetPassword$2$1$1(this.$callback, authProxyBinder2, (String) this.$request, null), 3);
                return Unit.INSTANCE;
            default:
                AuthProxyBinder authProxyBinder3 = this.binder;
                BuildersKt.D(authProxyBinder3.coroutineScope, null, null, new AuthProxyBinder$createAccount$2$1$1(this.$callback, authProxyBinder3, (CreateAccountRequest) this.$request, null), 3);
                return Unit.INSTANCE;
        }
    }
}
