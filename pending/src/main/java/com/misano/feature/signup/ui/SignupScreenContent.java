package com.misano.feature.signup.ui;

import androidx.compose.runtime.R0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * Screen content chosen by variant: 0 is date of birth, 1 is email and any other value is
 * passcode.
 */
public final class SignupScreenContent implements Va.n_2 {
    public final int variant;
    public final ViewModel viewModel;
    public final d0_2 uiState;

    /**
     * viewModel and the value in state must match the variant: DateOfBirthViewModel with
     * DobUiState, EmailViewModel with EmailUiState, else PasscodeViewModel with PasscodeUiState.
     */
    public SignupScreenContent(ViewModel viewModel, d0_2 state, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                // Content is emitted unless the low two bits of changedArg equal 2 and x() returns
                // true; in that case only L() runs.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef).x()) {
                    R0 state = this.uiState;
                    // Every field is read from uiState on each call, so a new state value reaches
                    // DateOfBirthContent on the next call.
                    String name = ((DobUiState) state.getValue()).name;
                    String dobText = ((DobUiState) state.getValue()).dobText;
                    boolean invalidDob = ((DobUiState) state.getValue()).invalidDob;
                    androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                    composer.S(-1572801975);
                    DateOfBirthViewModel dobViewModel = (DateOfBirthViewModel) this.viewModel;
                    boolean changed = composer.h(dobViewModel);
                    Object cached = composer.H();
                    V_2 empty = androidx.compose.runtime.j_2.a;
                    // Each handler has its own S key and slot and is rebuilt only when the view
                    // model changes or the slot holds j_2.a.
                    if (changed || cached == empty) {
                        cached = new DateOfBirthScreenKt$DateOfBirthScreen$2$1$1(dobViewModel);
                        composer.c0(cached);
                    }
                    kotlin.reflect.f_2 dobChangeRef = (kotlin.reflect.f_2) cached;
                    composer.p(false);
                    // The same cached object is then used as Va.k_2, so the handler class must
                    // implement it.
                    Va.k_2 onDobChanged = (Va.k_2) dobChangeRef;
                    composer.S(-1572800375);
                    boolean changed2 = composer.h(dobViewModel);
                    Object cached2 = composer.H();
                    if (changed2 || cached2 == empty) {
                        cached2 = new DateOfBirthScreenKt$DateOfBirthScreen$2$2$1(dobViewModel);
                        composer.c0(cached2);
                    }
                    kotlin.reflect.f_2 onContinue = (kotlin.reflect.f_2) cached2;
                    composer.p(false);
                    // The continue handler is cast to Va.a_2 here and must implement it.
                    SignupScreensKt.DateOfBirthContent(name, dobText, invalidDob, onDobChanged, (Va.a_2) onContinue, composer, 0);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.p_2) composerRef).L();
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef).x()) {
                    R0 state = this.uiState;
                    String email = ((EmailUiState) state.getValue()).email;
                    boolean showMarketingOptIn = ((EmailUiState) state.getValue()).showMarketingOptIn;
                    boolean marketingOptIn = ((EmailUiState) state.getValue()).marketingOptIn;
                    boolean isLoading = ((EmailUiState) state.getValue()).isLoading;
                    String errorMsg = ((EmailUiState) state.getValue()).errorMessage;
                    androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                    composer.S(-1421534826);
                    EmailViewModel emailViewModel = (EmailViewModel) this.viewModel;
                    boolean changed = composer.h(emailViewModel);
                    Object cached = composer.H();
                    V_2 empty = androidx.compose.runtime.j_2.a;
                    // The three handlers are built in order (email, marketing, continue), each
                    // under its own S key.
                    if (changed || cached == empty) {
                        cached = new EmailScreenKt$EmailScreen$4$1$1(emailViewModel);
                        composer.c0(cached);
                    }
                    kotlin.reflect.f_2 emailChangeRef = (kotlin.reflect.f_2) cached;
                    composer.p(false);
                    Va.k_2 onEmailChanged = (Va.k_2) emailChangeRef;
                    composer.S(-1421532851);
                    boolean changed2 = composer.h(emailViewModel);
                    Object cached2 = composer.H();
                    if (changed2 || cached2 == empty) {
                        cached2 = new EmailScreenKt$EmailScreen$4$2$1(emailViewModel);
                        composer.c0(cached2);
                    }
                    kotlin.reflect.f_2 marketingChangeRef = (kotlin.reflect.f_2) cached2;
                    composer.p(false);
                    Va.k_2 onMarketingChanged = (Va.k_2) marketingChangeRef;
                    composer.S(-1421531186);
                    boolean changed3 = composer.h(emailViewModel);
                    Object cached3 = composer.H();
                    if (changed3 || cached3 == empty) {
                        cached3 = new EmailScreenKt$EmailScreen$4$3$1(emailViewModel);
                        composer.c0(cached3);
                    }
                    kotlin.reflect.f_2 onContinue = (kotlin.reflect.f_2) cached3;
                    composer.p(false);
                    // The two Va.k_2 handlers come before the continue action, matching
                    // EmailContent's parameter order.
                    SignupScreensKt.EmailContent(email, showMarketingOptIn, marketingOptIn, isLoading, errorMsg, onEmailChanged, onMarketingChanged, (Va.a_2) onContinue, composer, 0);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.p_2) composerRef).L();
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef).x()) {
                    R0 state = this.uiState;
                    db.c_2 passcode = ((PasscodeUiState) state.getValue()).passcode;
                    db.c_2 errors = ((PasscodeUiState) state.getValue()).errors;
                    boolean isLoading = ((PasscodeUiState) state.getValue()).isLoading;
                    // The remaining seconds pass through unchanged; the range is up to
                    // PasscodeUiState.
                    int resendInSeconds = ((PasscodeUiState) state.getValue()).resendInSeconds;
                    androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                    composer.S(-1207207598);
                    PasscodeViewModel passcodeViewModel = (PasscodeViewModel) this.viewModel;
                    boolean changed = composer.h(passcodeViewModel);
                    Object cached = composer.H();
                    V_2 empty = androidx.compose.runtime.j_2.a;
                    // As with the other screens, each of the three handlers is rebuilt only when
                    // passcodeViewModel changes or its slot holds j_2.a.
                    if (changed || cached == empty) {
                        cached = new PasscodeScreenKt$PasscodeScreen$5$1$1(passcodeViewModel);
                        composer.c0(cached);
                    }
                    kotlin.reflect.f_2 onPasscodeChanged = (kotlin.reflect.f_2) cached;
                    composer.p(false);
                    composer.S(-1207205840);
                    boolean changed2 = composer.h(passcodeViewModel);
                    Object cached2 = composer.H();
                    if (changed2 || cached2 == empty) {
                        cached2 = new PasscodeScreenKt$PasscodeScreen$5$2$1(passcodeViewModel);
                        composer.c0(cached2);
                    }
                    kotlin.reflect.f_2 onResend = (kotlin.reflect.f_2) cached2;
                    composer.p(false);
                    composer.S(-1207204242);
                    boolean changed3 = composer.h(passcodeViewModel);
                    Object cached3 = composer.H();
                    if (changed3 || cached3 == empty) {
                        cached3 = new PasscodeScreenKt$PasscodeScreen$5$3$1(passcodeViewModel);
                        composer.c0(cached3);
                    }
                    kotlin.reflect.f_2 onContinue = (kotlin.reflect.f_2) cached3;
                    composer.p(false);
                    // The passcode handler is cast to Va.k_2, and resend and continue are cast to
                    // Va.a_2 at the call.
                    SignupScreensKt.PasscodeContent(passcode, errors, (Va.k_2) onPasscodeChanged, isLoading, resendInSeconds, (Va.a_2) onResend, (Va.a_2) onContinue, composer, 0);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.p_2) composerRef).L();
                return Unit.INSTANCE;
            }
        }
    }
}
