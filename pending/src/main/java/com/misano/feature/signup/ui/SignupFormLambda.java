package com.misano.feature.signup.ui;

import androidx.compose.runtime.Composer;

import functions.Action;
import functions.Action1;
import functions.Action2;

import kotlin.Unit;

/**
 * Calls EmailContent again with the arguments captured at construction. Every field is final, so
 * new values need a new instance.
 */
public final class SignupFormLambda implements Action2 {
    public final String $email;
    public final boolean $emailEnabled;
    public final boolean $showError;
    public final boolean $loading;
    public final String $errorMessage;
    public final Action1 $onEmailChange;
    public final Action1 $onNext;
    public final Action $onDismiss;
    public final int $$changed;

    public SignupFormLambda(String email, boolean emailEnabled, boolean showError, boolean loading, String errorMessage, Action1 onEmailChange, Action1 onNext, Action onDismiss, int changed) {
        this.$email = email;
        this.$emailEnabled = emailEnabled;
        this.$showError = showError;
        this.$loading = loading;
        this.$errorMessage = errorMessage;
        this.$onEmailChange = onEmailChange;
        this.$onNext = onNext;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    /**
     * The Composer argument is passed through. The second argument is cast to Integer, and a
     * non-Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is forced on before d_2.f0 receives them. For example, a
        // captured value of 4 becomes 5.
        int changedFlags = androidx.compose.runtime.d_2.f0(this.$$changed | 1);
        SignupScreensKt.EmailContent(this.$email, this.$emailEnabled, this.$showError, this.$loading, this.$errorMessage, this.$onEmailChange, this.$onNext, this.$onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
