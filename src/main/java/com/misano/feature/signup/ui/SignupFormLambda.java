package com.misano.feature.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls EmailContent again with the arguments captured at construction. Every field is final, so
 * new values need a new instance.
 */
public final class SignupFormLambda implements Function2<Object, Object, Object> {
    public final String $email;
    public final boolean $emailEnabled;
    public final boolean $showError;
    public final boolean $loading;
    public final String $errorMessage;
    public final Function1 $onEmailChange;
    public final Function1 $onNext;
    public final Function0 $onDismiss;
    public final int $$changed;

    public SignupFormLambda(String email, boolean emailEnabled, boolean showError, boolean loading, String errorMessage, Function1 onEmailChange, Function1 onNext, Function0 onDismiss, int changed) {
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
        // Bit 0 of the captured flags is forced on before updateChangedFlags receives them. For example, a
        // captured value of 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SignupScreensKtKt.EmailContent(this.$email, this.$emailEnabled, this.$showError, this.$loading, this.$errorMessage, this.$onEmailChange, this.$onNext, this.$onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
