/*
 * Renders the settings screen for one navigation destination. invoke casts its four arguments and
 * reads a Context from the composer. It then builds or reuses a launch-effect body and seven click
 * callbacks, and hands the callbacks to SettingsScreenKt.settingsScreen. Each object is rebuilt
 * only when a change test on what it captures (viewModel, navController, scope or context) is
 * true, or when the value read back equals j_2.a; otherwise the earlier object is reused. Every
 * block opens with S and closes with p(false) before the next one starts.
 */
package com.misano.feature.settings;

import app.actions.StateSetterLambda;
import app.actions.SettingsNavigationAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.profile.ProfileActionHandler;
import com.misano.feature.profile.ProfileMenuAction;
import com.misano.feature.settings.settings.ui.SettingsScreenKt;

import kotlin.Unit;

public final class SettingsGraphContent implements Function4 {

    public final StateSetterLambda viewModel;
    public final v navController;
    /**
     * Stored as Object and cast back to kotlin.g_2 each time it is handed to ProfileMenuAction.
     */
    public final Object scope;

    public SettingsGraphContent(StateSetterLambda stateSetterLambda, v navController, kotlin.g_2 scope) {
        this.viewModel = stateSetterLambda;
        this.navController = navController;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments must arrive as scope, back-stack entry, composer and Number; in any other
        // order the casts throw ClassCastException before anything is emitted.
        StringHelpers.requireArgs((Number) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
        Composer composer = (Composer) obj3;
        S0 localContextKt = AndroidCompositionLocals_androidKt.b;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Read first because four callbacks capture the context: the third, fourth, fifth and
        // seventh.
        Context context = (Context) composerImpl.k(localContextKt);
        // Effect keyed on Unit, restarted only when its captured values change.
        composerImpl.S(38888003);
        // The non-short-circuit | always runs both tests, so navController is checked even when
        // the viewModel test is already true.
        boolean zChanged = composerImpl.f(this.viewModel) | composerImpl.h(this.navController);
        Object launchedEffect = composerImpl.H();
        // For example, a recomposition where both tests are false and the value read back is not
        // j_2.a keeps the existing effect body.
        if (zChanged || launchedEffect == j_2.a) {
            launchedEffect = new SettingsGraphKt$settingsGraph$1$1$1$1(this.viewModel, this.navController, null);
            composerImpl.c0(launchedEffect);
        }
        Function2 effect = (Function2) launchedEffect;
        composerImpl.p(false);
        androidx.compose.runtime.d_2.f(effect, composerImpl, Unit.INSTANCE);
        composerImpl.S(38900668);
        // Callbacks that capture only navController are rebuilt just when that single test reports
        // a change.
        boolean zH = composerImpl.h(this.navController);
        final v navControllerKt = this.navController;
        Object openSleepEntry = composerImpl.H();
        if (zH || openSleepEntry == j_2.a) {
            // 20 is the only argument that differs from the other SettingsNavigationAction
            // callbacks, which use 21 and 22.
            openSleepEntry = new SettingsNavigationAction(navControllerKt, 20);
            composerImpl.c0(openSleepEntry);
        }
        Function0 action = (Function0) openSleepEntry;
        composerImpl.p(false);
        composerImpl.S(38903390);
        boolean zH2 = composerImpl.h(this.navController);
        final v navControllerKt2 = this.navController;
        Object openSymptomInput = composerImpl.H();
        if (zH2 || openSymptomInput == j_2.a) {
            openSymptomInput = new SettingsNavigationAction(navControllerKt2, 21);
            composerImpl.c0(openSymptomInput);
        }
        Function0 action2 = (Function0) openSymptomInput;
        composerImpl.p(false);
        composerImpl.S(38906214);
        // Both captures are tested, so a new context alone also rebuilds this callback.
        boolean zH3 = composerImpl.h(this.scope) | composerImpl.h(context);
        Object scope = this.scope;
        Object openSeizureEntry = composerImpl.H();
        if (zH3 || openSeizureEntry == j_2.a) {
            // The two ProfileMenuAction callbacks differ only in this 9 and the 10 used below.
            openSeizureEntry = new ProfileMenuAction(context, (kotlin.g_2) scope, 9);
            composerImpl.c0(openSeizureEntry);
        }
        Function0 action3 = (Function0) openSeizureEntry;
        composerImpl.p(false);
        composerImpl.S(38909547);
        boolean zH4 = composerImpl.h(context);
        Object openMedicationTracking = composerImpl.H();
        if (zH4 || openMedicationTracking == j_2.a) {
            // Captures only context; it differs from the last callback only by this 1 versus 2.
            openMedicationTracking = new ProfileActionHandler(context, 1);
            composerImpl.c0(openMedicationTracking);
        }
        Function0 medicationTrackingAction = (Function0) openMedicationTracking;
        composerImpl.p(false);
        composerImpl.S(38912939);
        boolean zH5 = composerImpl.h(this.scope) | composerImpl.h(context);
        Object scope2 = this.scope;
        Object openStressMeter = composerImpl.H();
        if (zH5 || openStressMeter == j_2.a) {
            openStressMeter = new ProfileMenuAction(context, (kotlin.g_2) scope2, 10);
            composerImpl.c0(openStressMeter);
        }
        Function0 action4 = (Function0) openStressMeter;
        composerImpl.p(false);
        composerImpl.S(38916159);
        boolean zH6 = composerImpl.h(this.navController);
        final v navControllerKt3 = this.navController;
        Object jumpToToday = composerImpl.H();
        if (zH6 || jumpToToday == j_2.a) {
            jumpToToday = new SettingsNavigationAction(navControllerKt3, 22);
            composerImpl.c0(jumpToToday);
        }
        Function0 action5 = (Function0) jumpToToday;
        composerImpl.p(false);
        composerImpl.S(38919028);
        boolean zH7 = composerImpl.h(context);
        Object openSettings = composerImpl.H();
        if (zH7 || openSettings == j_2.a) {
            openSettings = new ProfileActionHandler(context, 2);
            composerImpl.c0(openSettings);
        }
        Function0 settingsAction = (Function0) openSettings;
        composerImpl.p(false);
        // The callbacks are passed in the order they were built; the two nulls and the trailing 0
        // fill the remaining parameters.
        SettingsScreenKt.settingsScreen(action, action2, action3, medicationTrackingAction, action4, action5, settingsAction, null, null, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
