/*
 * Composable bodies for three signup steps, chosen by variant: 0 draws the date of birth step, 1
 * the email step, and any other value the passcode step. Each body reads its fields from uiState,
 * remembers handlers bound to the view model, then calls the matching SignupScreensKtKt content
 * function with them and a change mask of 0. viewModel and uiState must match the variant:
 * DateOfBirthViewModel with DobUiState, EmailViewModel with EmailUiState, and PasscodeViewModel
 * with PasscodeUiState. Any other pairing fails with a ClassCastException when the body runs.
 */
package com.misano.feature.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Implements Function2, so the composer and the change mask arrive as untyped Objects and are cast
 * on entry.
 */
public final class SignupScreenContent implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Typed as the base ViewModel; each branch casts it to its own screen's view model.
     */
    public final ViewModel viewModel;
    /**
     * A Compose State whose value is cast in each branch, so it must hold the state class of that
     * branch's screen.
     */
    public final State<?> uiState;

    public SignupScreenContent(ViewModel viewModel, State<?> state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 and 1 are matched; every other variant, negative ones included, draws the
        // passcode step.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Content is emitted unless the low two bits of changedArg equal 2 and the composer
                // is skipping; in that case only skipToGroupEnd() runs.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The three fields come from separate getValue() reads of the same State, so a
                    // change to that state recomposes this body.
                    State<?> state = this.uiState;
                    String name = ((DobUiState) state.getValue()).getName();
                    String dobText = ((DobUiState) state.getValue()).getDobText();
                    boolean invalidDob = ((DobUiState) state.getValue()).getInvalidDob();
                    composer.startReplaceGroup(-1572801975);
                    DateOfBirthViewModel dobViewModel = (DateOfBirthViewModel) this.viewModel;
                    // changed compares the view model with the one recorded at the last
                    // composition, so passing a new DateOfBirthViewModel rebuilds the handler.
                    boolean changed = composer.changed(dobViewModel);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Each handler has its own group key and slot and is rebuilt only when the view
                    // model changes or the slot holds Composer.Empty.
                    if (changed || cached == empty) {
                        // A null millis is ignored. Any other value is handed to a fresh
                        // DateOfBirthDobChanged on each call, so the remembered lambda itself
                        // holds only dobViewModel.
                        cached = (Function1<Long, Unit>) millis -> {
                            if (millis != null) {
                                new DateOfBirthDobChanged(dobViewModel).invoke(millis);
                            }
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(cached);
                    }
                    Object dobChangeRef = cached;
                    composer.endReplaceGroup();
                    // The same cached object is then used as a Function1, so the handler must
                    // implement it.
                    Function1 onDobChanged = (Function1) dobChangeRef;
                    composer.startReplaceGroup(-1572800375);
                    boolean changed2 = composer.changed(dobViewModel);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        // DateOfBirthContinueAction is kept under its own key, -1572800375, and is
                        // rebuilt by the same rule as the date handler.
                        cached2 = new DateOfBirthContinueAction(dobViewModel);
                        composer.updateRememberedValue(cached2);
                    }
                    Object onContinue = cached2;
                    composer.endReplaceGroup();
                    // The continue handler is cast to Function0 here and must implement it.
                    SignupScreensKtKt.DateOfBirthContent(name, dobText, invalidDob, onDobChanged, (Function0) onContinue, composer, 0);
                    return Unit.INSTANCE;
                }
                // Skipping leaves this group's previous content in place and builds no handlers.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    State<?> state = this.uiState;
                    // The five fields read here map one to one onto the first five EmailContent
                    // arguments.
                    String email = ((EmailUiState) state.getValue()).getEmail();
                    boolean showMarketingOptIn = ((EmailUiState) state.getValue()).getShowMarketingOptIn();
                    boolean marketingOptIn = ((EmailUiState) state.getValue()).getMarketingOptIn();
                    boolean isLoading = ((EmailUiState) state.getValue()).isLoading();
                    String errorMsg = ((EmailUiState) state.getValue()).getErrorMsg();
                    composer.startReplaceGroup(-1421534826);
                    EmailViewModel emailViewModel = (EmailViewModel) this.viewModel;
                    boolean changed = composer.changed(emailViewModel);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The three handlers are built in order (email, marketing, continue), each
                    // under its own group key.
                    if (changed || cached == empty) {
                        // The first group, key -1421534826, holds the marketing opt-in handler;
                        // the email handler follows under -1421532851 and the continue action
                        // under -1421531186.
                        cached = new EmailMarketingOptInChanged(emailViewModel);
                        composer.updateRememberedValue(cached);
                    }
                    Object marketingChangeRef = cached;
                    composer.endReplaceGroup();
                    Function1 onMarketingChanged = (Function1) marketingChangeRef;
                    composer.startReplaceGroup(-1421532851);
                    boolean changed2 = composer.changed(emailViewModel);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        // EmailAddressChanged is the second handler built, and EmailContent also
                        // takes it second, after the marketing handler.
                        cached2 = new EmailAddressChanged(emailViewModel);
                        composer.updateRememberedValue(cached2);
                    }
                    Object emailChangeRef = cached2;
                    composer.endReplaceGroup();
                    Function1 onEmailChanged = (Function1) emailChangeRef;
                    composer.startReplaceGroup(-1421531186);
                    boolean changed3 = composer.changed(emailViewModel);
                    Object cached3 = composer.rememberedValue();
                    if (changed3 || cached3 == empty) {
                        // EmailPasscodeAction is the continue handler, and it reaches EmailContent
                        // as a Function0.
                        cached3 = new EmailPasscodeAction(emailViewModel);
                        composer.updateRememberedValue(cached3);
                    }
                    Object onContinue = cached3;
                    composer.endReplaceGroup();
                    // The two Function1 handlers come before the continue action, matching
                    // EmailContent's parameter order.
                    SignupScreensKtKt.EmailContent(email, showMarketingOptIn, marketingOptIn, isLoading, errorMsg, onMarketingChanged, onEmailChanged, (Function0) onContinue, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    State<?> state = this.uiState;
                    // passcode is a list of single characters and errors is a list of strings;
                    // resendInSeconds is passed through unchanged as an int.
                    ImmutableList<Character> passcode = ((PasscodeUiState) state.getValue()).getPasscode();
                    ImmutableList<String> errors = ((PasscodeUiState) state.getValue()).getErrors();
                    boolean isLoading = ((PasscodeUiState) state.getValue()).isLoading();
                    int resendInSeconds = ((PasscodeUiState) state.getValue()).getResendInSeconds();
                    composer.startReplaceGroup(-1207207598);
                    PasscodeViewModel passcodeViewModel = (PasscodeViewModel) this.viewModel;
                    boolean changed = composer.changed(passcodeViewModel);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // As with the other screens, each of the three handlers is rebuilt only when
                    // passcodeViewModel changes or its slot holds Composer.Empty.
                    if (changed || cached == empty) {
                        // The whole character list is forwarded to updatePasscode; this lambda
                        // makes no checks of its own.
                        cached = (Function1<ImmutableList<Character>, Unit>) code -> {
                            PasscodeUpdatePasscodeRefKt.updatePasscode(passcodeViewModel, code);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(cached);
                    }
                    Object onPasscodeChanged = cached;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1207205840);
                    boolean changed2 = composer.changed(passcodeViewModel);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        // Continue calls openPassword on the view model and nothing else.
                        cached2 = (Function0<Unit>) () -> {
                            PasscodeOpenPasswordRefKt.openPassword(passcodeViewModel);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(cached2);
                    }
                    Object onContinue = cached2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1207204242);
                    boolean changed3 = composer.changed(passcodeViewModel);
                    Object cached3 = composer.rememberedValue();
                    if (changed3 || cached3 == empty) {
                        // Resend calls resendCode under key -1207204242, the last of the three
                        // groups, so the group order is passcode, continue, resend.
                        cached3 = (Function0<Unit>) () -> {
                            PasscodeResendCodeRefKt.resendCode(passcodeViewModel);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(cached3);
                    }
                    Object onResend = cached3;
                    composer.endReplaceGroup();
                    // The passcode handler is cast to Function1, and continue and resend are cast to
                    // Function0 at the call.
                    SignupScreensKtKt.PasscodeContent(passcode, errors, (Function1) onPasscodeChanged, isLoading, resendInSeconds, (Function0) onContinue, (Function0) onResend, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
