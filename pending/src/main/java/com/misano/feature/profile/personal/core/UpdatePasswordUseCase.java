/*
 * Performs no checks of its own. invoke passes all three passwords and this use case into
 * UpdatePasswordUseCase$invoke$2 and returns whatever C_2.P produces on
 * DispatchersHolder.dispatcher.
 */
package com.misano.feature.profile.personal.core;

import com.amplifyframework.kotlin.auth.Auth;

import kotlin.coroutines.Continuation;

import dispatchers.CoroutineContextKey;
import dispatchers.DispatchersHolder;
import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class UpdatePasswordUseCase {

    /**
     * Not read in this class; the coroutine block receives this use case as an argument.
     */
    public final Auth auth;

    public UpdatePasswordUseCase(Auth auth) {
        this.auth = auth;
    }

    public final Object invoke(String oldPassword, String newPassword, String confirmPassword, Continuation c) {
        CoroutineContextKey unconfined = L_2.a;

        // The block takes its arguments in the order newPassword, confirmPassword, this,
        // oldPassword, which differs from invoke's parameter order.
        return C_2.P(DispatchersHolder.dispatcher, new UpdatePasswordUseCase$invoke$2(newPassword, confirmPassword, this, oldPassword, null), c);
    }
}
