/*
 * Draws one of two parts of a password step as a callback that takes a Composer and an int of
 * change flags. The label given at construction picks the part: 0 draws PasswordContent from the
 * current PasswordUiState. Any other label draws the terms dialog that the state's showTermsDialog
 * selects, or draws nothing. Both parts read the same shared state object and build callbacks
 * bound to the same PasswordViewModel. They store those callbacks through the composer so later
 * runs can reuse them, and every path returns Unit.
 */
package com.misano.feature.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.R0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;

import com.google.android.gms.internal.mlkit_vision_common.D2_2;

import kotlinx.collections.immutable.ImmutableMap;

import functions.Action;
import functions.Action1;
import functions.Action2;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class PasswordScreenLambda implements Action2 {
    /**
     * Read through getValue on each run, and the value is cast to PasswordUiState, so it must hold
     * that type or a ClassCastException follows.
     */
    public final d0_2 $state;
    /**
     * Every callback built below is bound to this object, and it is also the value passed to h
     * when deciding whether a stored callback is rebuilt.
     */
    public final PasswordViewModel $viewModel;
    /**
     * Selects the switch branch: 0 for the password content, and any other value for the dialog.
     */
    public final int $conditionLabel;

    public PasswordScreenLambda(PasswordViewModel passwordViewModel, d0_2 state, int i) {
        this.$conditionLabel = i;
        this.$viewModel = passwordViewModel;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$conditionLabel) {
            case 0:
                {
                    // The test that follows reads the low two bits of obj2. For 6 (binary 110)
                    // they equal 2, so the short path runs if x also returns true; for 7 they
                    // equal 3 and the content is always built.
                    Composer composerRef = (Composer) obj;
                    ComposerImpl composer;
                    // Skip recomposition when nothing changed
                    if ((((Number) obj2).intValue() & 3) == 2 && (composer = (ComposerImpl) composerRef).x()) {
                        composer.L();
                    } else {
                        R0 state = this.$state;
                        // These two values and the two callbacks built below are the four inputs
                        // PasswordContent receives, along with the composer and a trailing flags
                        // argument of 0.
                        String password = ((PasswordUiState) state.getValue()).password;
                        boolean invalidPassword = ((PasswordUiState) state.getValue()).invalidPassword;
                        ComposerImpl composer2 = (ComposerImpl) composerRef;
                        // Each callback is built inside a block opened by S with a fixed key and
                        // closed by p(false); every S in this method is paired with exactly one
                        // p(false).
                        composer2.S(-1226689587);
                        PasswordViewModel viewModel = this.$viewModel;
                        boolean viewModelChanged = composer2.h(viewModel);
                        Object thisRef = composer2.H();
                        V_2 emptyMarker = androidx.compose.runtime.j_2.a;
                        // A new submit callback bound to viewModel is built and handed to c0 only
                        // when h returns true or H returned the value from j_2.a. Otherwise the
                        // object H returned is reused, so the same instance can reach
                        // PasswordContent across runs.
                        if (viewModelChanged || thisRef == emptyMarker) {
                            thisRef = new PasswordScreenKt$PasswordScreen$4$1$1(viewModel);
                            composer2.c0(thisRef);
                        }
                        // The stored object is cast first to KFunction and then to Action, so the
                        // class built above must implement both or the cast fails.
                        KFunction submitFunction = (KFunction) thisRef;
                        composer2.p(false);
                        Action action = (Action) submitFunction;
                        composer2.S(-1226687761);
                        boolean viewModelChanged2 = composer2.h(viewModel);
                        Object thisLambda = composer2.H();
                        if (viewModelChanged2 || thisLambda == emptyMarker) {
                            // Same rebuild-or-reuse rule as the submit callback, under its own
                            // key, producing the one-argument change callback.
                            thisLambda = new PasswordScreenKt$PasswordScreen$4$2$1(viewModel);
                            composer2.c0(thisLambda);
                        }
                        KFunction changeFunction = (KFunction) thisLambda;
                        composer2.p(false);
                        SignupScreensKt.PasswordContent(password, invalidPassword, action, (Action1) changeFunction, composer2, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composerRef = (Composer) obj;
                    ComposerImpl composer;
                    // Skip recomposition when nothing changed
                    if ((((Number) obj2).intValue() & 3) == 2 && (composer = (ComposerImpl) composerRef).x()) {
                        composer.L();
                    } else {
                        R0 state = this.$state;
                        TermsAndConditionsDialog showTermsDialog = ((PasswordUiState) state.getValue()).showTermsDialog;
                        // A null showTermsDialog yields branch -1. Otherwise the constant's
                        // ordinal indexes the mapping array, which holds 1 for DOB_ENABLED, 2 for
                        // LEGACY and 0 for any other constant.
                        int dialogBranch;
                        if (showTermsDialog == null) {
                            dialogBranch = -1;
                        } else {
                            dialogBranch = PasswordScreenWhenMappings.$SwitchMap$com$misano$feature$signup$ui$TermsAndConditionsDialog[showTermsDialog.ordinal()];
                        }
                        V_2 emptyMarker = androidx.compose.runtime.j_2.a;
                        PasswordViewModel viewModel = this.$viewModel;
                        // Branch 1 calls D2_2.b with the dialog items, the checked flag, the
                        // confirm-enabled flag and two callbacks. Branch 2 calls D2_2.f with the
                        // enabled flag and one callback. A value of -1, 0 or anything else opens
                        // and closes an empty block, so nothing is drawn.
                        if (dialogBranch != 1) {
                            if (dialogBranch != 2) {
                                ComposerImpl composer2 = (ComposerImpl) composerRef;
                                // The empty S and p(false) pair still runs, so every branch passes
                                // through exactly one outer S and one matching p(false).
                                composer2.S(-1226647942);
                                composer2.p(false);
                            } else {
                                ComposerImpl composer2 = (ComposerImpl) composerRef;
                                composer2.S(-1226654048);
                                boolean enableTermsConfirmButton = ((PasswordUiState) state.getValue()).enableTermsConfirmButton;
                                composer2.S(-1226650444);
                                boolean viewModelChanged = composer2.h(viewModel);
                                Object thisRef = composer2.H();
                                if (viewModelChanged || thisRef == emptyMarker) {
                                    // Branch 2's confirm callback uses a different class from
                                    // branch 1's, but the same rebuild-or-reuse rule applies.
                                    thisRef = new PasswordScreenKt$PasswordScreen$6$3$1(viewModel);
                                    composer2.c0(thisRef);
                                }
                                KFunction confirmFunction = (KFunction) thisRef;
                                composer2.p(false);
                                D2_2.f(enableTermsConfirmButton, (Action1) confirmFunction, composer2, 0);
                                composer2.p(false);
                            }
                        } else {
                            ComposerImpl composer2 = (ComposerImpl) composerRef;
                            composer2.S(627994039);
                            // Three fields are read here; termsChecked and dialogItems are used
                            // only by this branch.
                            boolean termsChecked = ((PasswordUiState) state.getValue()).termsChecked;
                            ImmutableMap dialogItems = ((PasswordUiState) state.getValue()).dialogItems;
                            boolean enableTermsConfirmButton = ((PasswordUiState) state.getValue()).enableTermsConfirmButton;
                            composer2.S(-1226660207);
                            boolean viewModelChanged = composer2.h(viewModel);
                            Object thisRef = composer2.H();
                            if (viewModelChanged || thisRef == emptyMarker) {
                                // Two callbacks are built in order, check then confirm, each under
                                // its own key; the check one is passed as Action1 and the confirm
                                // one as Action.
                                thisRef = new PasswordScreenKt$PasswordScreen$6$1$1(viewModel);
                                composer2.c0(thisRef);
                            }
                            KFunction checkFunction = (KFunction) thisRef;
                            composer2.p(false);
                            composer2.S(-1226658127);
                            boolean viewModelChanged2 = composer2.h(viewModel);
                            Object thisLambda = composer2.H();
                            if (viewModelChanged2 || thisLambda == emptyMarker) {
                                thisLambda = new PasswordScreenKt$PasswordScreen$6$2$1(viewModel);
                                composer2.c0(thisLambda);
                            }
                            KFunction confirmFunction = (KFunction) thisLambda;
                            composer2.p(false);
                            D2_2.b(dialogItems, termsChecked, enableTermsConfirmButton, (Action1) checkFunction, (Action) confirmFunction, composer2, 0);
                            composer2.p(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
