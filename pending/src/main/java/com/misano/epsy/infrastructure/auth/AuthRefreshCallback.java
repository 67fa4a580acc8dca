/*
 * Turns the outcome of a refresh callback into the resumption of a waiting cancellable coroutine.
 * Ids 0 and 1 take an optional error message, wrap it in an AmplifyException and resume with a
 * boxed Result holding that failure. The waiter therefore receives the failure as a value instead
 * of a thrown exception. Any other id resumes with Unit.
 */
package com.misano.epsy.infrastructure.auth;

import functions.Action1;

import com.amplifyframework.AmplifyException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class AuthRefreshCallback implements Action1 {
    public final int callbackId;
    public final CancellableContinuation $continuation;

    public AuthRefreshCallback(CancellableContinuation cancellableContinuation, int i) {
        this.callbackId = i;
        this.$continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                String str = (String) obj;
                CancellableContinuation cancellableContinuation = this.$continuation;
                // Resuming is skipped once the continuation is no longer active, for example after
                // cancellation, so a late callback does nothing.
                if (cancellableContinuation.isActive()) {
                    // A null message falls back to a fixed text, so the exception always carries a
                    // message.
                    if (str == null) {
                        str = "Error refreshing auth";
                    }
                    AmplifyException amplifyException = new AmplifyException(str, "");
                    cancellableContinuation.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException)))));
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                CancellableContinuation cancellableContinuation2 = this.$continuation;
                if (cancellableContinuation2.isActive()) {
                    if (str2 == null) {
                        str2 = "Error refreshing user";
                    }
                    AmplifyException amplifyException2 = new AmplifyException(str2, "");
                    cancellableContinuation2.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(amplifyException2)))));
                }
                return Unit.INSTANCE;
            // Any id other than 0 or 1 ignores the argument and resumes with Unit as success.
            default:
                CancellableContinuation cancellableContinuation3 = this.$continuation;
                cancellableContinuation3.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
