/*
 * Builds one of two composable bodies, chosen by kind, and each call returns y.a. Kind 0 reads the
 * current state from a view model's stateFlow and gets three callbacks bound to the activity. It
 * passes the state and callbacks to LoggingFanUi.renderRootDialog, then shows RemediationScreen
 * with a fourth activity-bound function. Any other kind renders SettingsToggleContent whose
 * content is a new kind 0 instance, so that kind wraps the dialog-and-remediation body.
 */
package com.misano.epsy.ui.activity.restricted;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel;

import functions.Action;
import functions.Action1;
import functions.Action2;

import kotlin.y;

import app.loggingfan.state.LoggingFanState;
import loggingstate.LoggingFanViewModel;

import logging.fan.ui.LoggingFanUi;

import remediation.RemediationScreen;

import app.symptoms.SettingsToggle;

public final class RestrictedScreenContent implements Action2 {

    /**
     * Selects the branch in invoke: 0 for the dialog-and-remediation body, any other value for the
     * toggle wrapper around it.
     */
    public final int kind;

    public final MainActivity activity;

    public RestrictedScreenContent(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // functions.Action2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                k_2 composer = (k_2) obj;
                p_2 composerImpl;
                // When the second argument's low two bits equal 2 (for example 6 & 3 = 2) and x()
                // on the composer returns true, only L() runs and no content is built; any other
                // value, such as 4 or 7, runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    MainActivity mainActivity = this.activity;
                    // The state comes from the stateFlow of the view model held lazily in
                    // mainActivity.profileSettings, read through d_2.x with this composer, and
                    // only its current value is passed on.
                    LoggingFanState state = (LoggingFanState) androidx.compose.runtime.d_2.x(
                            ((LoggingFanViewModel) ((kotlin.g_2) mainActivity.profileSettings).getValue()).stateFlow,
                            composer).getValue();
                    p_2 composerRef = (p_2) composer;
                    // Each callback block between S(key) and p(false) follows one pattern: a new
                    // object is made and handed to c0 only when h(mainActivity) is true or H()
                    // returns j_2.a; otherwise the object from H() is reused. The four blocks run
                    // in the same order on every pass through this branch.
                    composerRef.S(32097766);
                    boolean changed = composerRef.h(mainActivity);
                    Object remembered = composerRef.H();
                    V_2 empty = j_2.a;
                    if (changed || remembered == empty) {
                        // MainActivityCallback kind 0 becomes the first callback, and kind 1 in
                        // the next block becomes the second.
                        remembered = new MainActivityCallback(mainActivity, 0);
                        composerRef.c0(remembered);
                    }
                    Action1 firstCallback = (Action1) remembered;
                    composerRef.p(false);
                    composerRef.S(32109166);
                    boolean changed1 = composerRef.h(mainActivity);
                    Object remembered1 = composerRef.H();
                    if (changed1 || remembered1 == empty) {
                        remembered1 = new MainActivityCallback(mainActivity, 1);
                        composerRef.c0(remembered1);
                    }
                    Action1 secondCallback = (Action1) remembered1;
                    composerRef.p(false);
                    composerRef.S(32113855);
                    boolean changed2 = composerRef.h(mainActivity);
                    Object remembered2 = composerRef.H();
                    if (changed2 || remembered2 == empty) {
                        // MainActivityAction kind 1 supplies the third, no-argument callback.
                        remembered2 = new MainActivityAction(mainActivity, 1);
                        composerRef.c0(remembered2);
                    }
                    Action action = (Action) remembered2;
                    composerRef.p(false);
                    // The dialog is rendered before the remediation screen within the same body,
                    // with the state read above and the three callbacks.
                    LoggingFanUi.renderRootDialog(state, firstCallback, secondCallback, action, composerRef, 0);
                    // The remediation view model is the lazy value in mainActivity.sessionStore,
                    // read only after the dialog call.
                    RemediationRequirementViewModel viewModel = (RemediationRequirementViewModel) ((kotlin.g_2) mainActivity.sessionStore)
                            .getValue();
                    composerRef.S(32122905);
                    boolean changed3 = composerRef.h(mainActivity);
                    Object remembered3 = composerRef.H();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new MainActivity$initComposeView$1$1$1$4$1(mainActivity);
                        composerRef.c0(remembered3);
                    }
                    kotlin.reflect.f_2 function = (kotlin.reflect.f_2) remembered3;
                    composerRef.p(false);
                    // The stored function reference is cast to Action1 and passed with the final
                    // argument 8.
                    RemediationScreen.show(viewModel, (Action1) function, composerRef, 8);
                }
                break;
            }
            default: {
                k_2 composer2 = (k_2) obj;
                p_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (p_2) composer2).x()) {
                    composerImpl2.L();
                } else {
                    // The content lambda is a fresh kind 0 instance wrapped by b_2.c under key
                    // -39581256, so the wrapper and the inner body share the same activity.
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(-39581256, composer2, new RestrictedScreenContent(this.activity, 0)), composer2, 48);
                }
                break;
            }
        }
        return y.a;
    }
}
