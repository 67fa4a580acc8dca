package com.misano.library.datasource.auth;

import app.auth.model.CreateAccountRequest;
import app.auth.model.CreateAccountResponse;

import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The session calls that the screens reach through Koin. Each is a Kotlin suspend function: the
 * result arrives through the continuation.
 */
public interface AuthTokenStore {
    /** Fails when the Amplify configuration could not be loaded. */
    Object ensureConfig(Continuation<? super Result<Unit>> continuation);

    Object fetchAuthSession(boolean forceRefresh, Continuation<? super Result<Unit>> continuation);

    Object createAccount(CreateAccountRequest request, Continuation<? super Result<CreateAccountResponse>> continuation);

    Object login(String email, String password, Continuation<? super Result<Unit>> continuation);

    Object logout(Continuation<? super Result<Unit>> continuation);

    Object refreshUser(Continuation<? super Result<Unit>> continuation);

    Object resetPassword(String email, Continuation<? super Result<? extends AuthNextResetPasswordStep>> continuation);
}
