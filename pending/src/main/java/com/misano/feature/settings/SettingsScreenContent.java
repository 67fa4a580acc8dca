/*
 * Renders one of four settings sub-screens, chosen by the switchIndex fixed at construction: 0
 * data export, 1 day and night time, 2 delete account, and any other value notifications. Each
 * branch checks its arguments, then builds or reuses a launch-effect body and starts it with
 * Unit.INSTANCE as its key before emitting its screen. Branches 0 and 2 also build navigation
 * callbacks through SettingsNavigationAction, and branch 2 adds a ProfileActionHandler bound to
 * the context. Reuse follows one pattern throughout: a stored object is kept unless a capture test
 * reports a change or the stored value equals j_2.a.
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
import androidx.compose.runtime.j_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.profile.ProfileActionHandler;
import com.misano.feature.settings.dataexport.DataExportPageKt;
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountScreenKt;
import com.misano.feature.settings.notifications.ui.NotificationsSettingsScreenKt;

import app.settings.daynighttime.DayNightTimeComposables;

import kotlin.Unit;

/**
 * Takes scope, back-stack entry, composer and a Number, so one class can serve several
 * destinations, told apart by switchIndex.
 */
public final class SettingsScreenContent implements Function4 {

    /**
     * Any value other than 0, 1 or 2 goes to the default branch, including negative values.
     */
    public final int switchIndex;
    /**
     * Captured by every branch's effect body and tested with f, while navController and context
     * are tested with h.
     */
    public final StateSetterLambda viewModel;
    public final v navController;

    public SettingsScreenContent(StateSetterLambda stateSetterLambda, v navController, int i) {
        this.switchIndex = i;
        this.viewModel = stateSetterLambda;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.switchIndex;
        StateSetterLambda stateSetterLambda = this.viewModel;
        v navController = this.navController;
        switch (i) {
            case 0:
                // Each branch opens with the same argument check, so arguments of the wrong type
                // throw before any group is started.
                StringHelpers.requireArgs((Number) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
                Unit unit = Unit.INSTANCE;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj3);
                composerImpl.S(38924319);
                boolean zF = composerImpl.f(stateSetterLambda);
                // Using | rather than || evaluates both tests, so navController is checked even
                // when the view-model test is already true.
                boolean zH = zF | composerImpl.h(navController);
                Object rememberedValue = composerImpl.H();
                // For example, a recomposition with the same viewModel and navController, where
                // the stored value is not j_2.a, keeps the earlier body instance.
                if (zH || rememberedValue == j_2.a) {
                    Object rememberedValue2 = new SettingsGraphKt$settingsGraph$1$2$1$1(stateSetterLambda, navController, null);
                    composerImpl.c0(rememberedValue2);
                    rememberedValue = (Object) rememberedValue2;
                }
                Function2 action2 = (Function2) rememberedValue;
                composerImpl.p(false);
                androidx.compose.runtime.d_2.f(action2, composerImpl, unit);
                composerImpl.S(38938856);
                boolean zH2 = composerImpl.h(navController);
                Object rememberedValue3 = composerImpl.H();
                if (zH2 || rememberedValue3 == j_2.a) {
                    // 24 is the only argument that sets this callback apart from branch 2's
                    // callback, which uses 27.
                    Object rememberedValue4 = new SettingsNavigationAction(navController, 24);
                    composerImpl.c0(rememberedValue4);
                    rememberedValue3 = (Object) rememberedValue4;
                }
                Function0 action = (Function0) rememberedValue3;
                composerImpl.p(false);
                // The navigation callback is the third argument; the nulls and the 0 fill the
                // other parameters.
                DataExportPageKt.DataExportScreen(null, null, action, composerImpl, 0);
                break;
            case 1:
                StringHelpers.requireArgs((Number) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
                Unit unit2 = Unit.INSTANCE;
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj3);
                composerImpl2.S(38943854);
                boolean zF2 = composerImpl2.f(stateSetterLambda);
                boolean zH3 = zF2 | composerImpl2.h(navController);
                Object rememberedValue5 = composerImpl2.H();
                if (zH3 || rememberedValue5 == j_2.a) {
                    // Same effect pattern as branch 0, with its own body class; this branch builds
                    // no callbacks.
                    Object rememberedValue6 = new SettingsGraphKt$settingsGraph$1$3$1$1(stateSetterLambda, navController, null);
                    composerImpl2.c0(rememberedValue6);
                    rememberedValue5 = (Object) rememberedValue6;
                }
                Function2 action22 = (Function2) rememberedValue5;
                composerImpl2.p(false);
                androidx.compose.runtime.d_2.f(action22, composerImpl2, unit2);
                // Emitted with no callbacks, so this class contributes only the effect started
                // above.
                DayNightTimeComposables.DayNightTimeSettings(null, composerImpl2, 0);
                break;
            case 2:
                StringHelpers.requireArgs((Number) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj3);
                // Only this branch reads a Context, because only its ProfileActionHandler captures
                // one.
                Context context = (Context) composerImpl3.k(AndroidCompositionLocals_androidKt.b);
                Unit unit3 = Unit.INSTANCE;
                composerImpl3.S(38965923);
                // Tests only the view model, so a change of navController alone does not rebuild
                // this effect.
                boolean zF3 = composerImpl3.f(stateSetterLambda);
                Object rememberedValue7 = composerImpl3.H();
                if (zF3 || rememberedValue7 == j_2.a) {
                    // Unlike the other branches' bodies, this one is built from the view model and
                    // null, with no navController.
                    rememberedValue7 = (Function2) new SettingsGraphKt$settingsGraph$1$4$1$1(stateSetterLambda, null);
                    composerImpl3.c0(rememberedValue7);
                }
                Function2 action23 = (Function2) rememberedValue7;
                composerImpl3.p(false);
                androidx.compose.runtime.d_2.f(action23, composerImpl3, unit3);
                composerImpl3.S(38975560);
                boolean zH4 = composerImpl3.h(navController);
                Object rememberedValue8 = composerImpl3.H();
                if (zH4 || rememberedValue8 == j_2.a) {
                    Object rememberedValue9 = new SettingsNavigationAction(navController, 27);
                    composerImpl3.c0(rememberedValue9);
                    rememberedValue8 = (Object) rememberedValue9;
                }
                Function0 action3 = (Function0) rememberedValue8;
                composerImpl3.p(false);
                composerImpl3.S(38977716);
                boolean zH5 = composerImpl3.h(context);
                Object rememberedValue10 = composerImpl3.H();
                if (zH5 || rememberedValue10 == j_2.a) {
                    // Built from context with 3 and rebuilt only when the context test reports a
                    // change.
                    rememberedValue10 = (Function0) new ProfileActionHandler(context, 3);
                    composerImpl3.c0(rememberedValue10);
                }
                Function0 action4 = (Function0) rememberedValue10;
                composerImpl3.p(false);
                // The navigation callback goes first and the context callback second.
                DeleteAccountScreenKt.DeleteAccountScreen(action3, action4, null, composerImpl3, 0);
                break;
            // Reached for any switchIndex other than 0 to 2, e.g. 3 or -1.
            default:
                StringHelpers.requireArgs((Number) obj4, (AnimatedContentScope) obj, "$this$composable", (NavBackStackEntry) obj2, "it");
                Unit unit4 = Unit.INSTANCE;
                ComposerImpl composerImpl4 = (ComposerImpl) ((Composer) obj3);
                composerImpl4.S(38983056);
                boolean zF4 = composerImpl4.f(stateSetterLambda);
                boolean zH6 = zF4 | composerImpl4.h(navController);
                Object rememberedValue11 = composerImpl4.H();
                if (zH6 || rememberedValue11 == j_2.a) {
                    Object rememberedValue12 = new SettingsGraphKt$settingsGraph$1$5$1$1(stateSetterLambda, navController, null);
                    composerImpl4.c0(rememberedValue12);
                    rememberedValue11 = (Object) rememberedValue12;
                }
                Function2 action24 = (Function2) rememberedValue11;
                composerImpl4.p(false);
                androidx.compose.runtime.d_2.f(action24, composerImpl4, unit4);
                // Emits the notifications screen with no callbacks, after its effect has been
                // started.
                NotificationsSettingsScreenKt.NotificationsSettingsScreen(null, composerImpl4, 0);
                break;
        }
        // Every branch ends in break and arrives here, so invoke always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
