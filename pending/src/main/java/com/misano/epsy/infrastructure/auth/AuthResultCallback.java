/*
 * Resumes a waiting coroutine with the outcome of an auth call, with the case chosen by
 * callbackId. Id 0 ignores its argument and completes with CheckEmailResponse(false, null). Every
 * other id treats the argument as an optional error message. It completes with a boxed Result
 * holding an AmplifyException, so the failure arrives as a value, not as a thrown exception. The
 * continuation is a plain Continuation and is resumed without checking whether it is still active.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action1;

import com.amplifyframework.AmplifyException;

import app.auth.model.CheckEmailResponse;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthResultCallback implements Action1 {
    public final int callbackId;
    public final Continuation $callback;

    public AuthResultCallback(Continuation continuation, int i) {
        this.callbackId = i;
        this.$callback = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                // The argument is never read in this case, so every call produces the same
                // response.
                CheckEmailResponse checkEmailResponse = new CheckEmailResponse(false, null);
                Continuation c = this.$callback;
                c.resumeWith(Result.constructor_impl(checkEmailResponse));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // With no message given, ids 1, 2 and the default use "Amplify not initialised",
                // while id 3 uses the same text in lower case, so code that matches on the message
                // sees two spellings.
                if (str == null) {
                    str = "Amplify not initialised";
                }
                AmplifyException amplifyException = new AmplifyException(str, "");
                Continuation c2 = this.$callback;
                // Result.box_impl wraps the failure in a Result object, and the outer
                // constructor_impl makes that object the success value, so the continuation
                // completes normally.
                c2.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException)))));
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                if (str2 == null) {
                    str2 = "Amplify not initialised";
                }
                AmplifyException amplifyException2 = new AmplifyException(str2, "");
                Continuation c3 = this.$callback;
                c3.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException2)))));
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                if (str3 == null) {
                    str3 = "amplify not initialised";
                }
                AmplifyException amplifyException3 = new AmplifyException(str3, "");
                Continuation c4 = this.$callback;
                c4.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException3)))));
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                if (str4 == null) {
                    str4 = "Amplify not initialised";
                }
                AmplifyException amplifyException4 = new AmplifyException(str4, "");
                Continuation c5 = this.$callback;
                c5.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException4)))));
                return Unit.INSTANCE;
        }
    }
}
