/*
 * Captures every argument of one EmailContent call and replays that call when invoked with a
 * Composer, returning Unit.
 */
package com.misano.feature.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignupFormLambda implements Function2<Object, Object, Object> {
    /**
     * Captured arguments of the EmailContent call, kept final so every replay passes the same
     * values.
     */
    public final String email;
    public final boolean showMarketingOptIn;
    public final boolean marketingOptIn;
    public final boolean isLoading;
    public final String errorMessage;
    public final Function1 onMarketingChange;
    public final Function1 onEmailChange;
    public final Function0 onNext;
    /**
     * The flags passed with the original call; invoke derives the replay's flags from this value
     * and not from changedArg.
     */
    public final int changed;

    public SignupFormLambda(String email, boolean showMarketingOptIn, boolean marketingOptIn, boolean isLoading, String errorMessage, Function1 onMarketingChange, Function1 onEmailChange, Function0 onNext, int changed) {
        this.email = email;
        this.showMarketingOptIn = showMarketingOptIn;
        this.marketingOptIn = marketingOptIn;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.onMarketingChange = onMarketingChange;
        this.onEmailChange = onEmailChange;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer, since it is unboxed, but its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the captured flags is forced on before updateChangedFlags receives them. For example, a
        // captured value of 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // All captured values go through unchanged and in their original order; only the composer
        // and the flags come from this call.
        SignupScreensKtKt.EmailContent(this.email, this.showMarketingOptIn, this.marketingOptIn, this.isLoading, this.errorMessage, this.onMarketingChange, this.onEmailChange, this.onNext, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
