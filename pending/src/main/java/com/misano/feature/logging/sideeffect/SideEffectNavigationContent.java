/*
 * Supplies the content for two navigation destinations as a Function4 of animated scope, back
 * stack entry, Composer and a Number; classId 0 picks the logging screen and any other value the
 * search screen. Both branches pass the arguments and their labels to StringHelpers.requireArgs
 * and resolve a view model from a Lazy field of the fragment. They then remember callbacks built
 * around the nav controller and call a screen from SideEffectComposables. The search branch adds a
 * Function1 dispatcher built from the fragment and the controller.
 */
package com.misano.feature.logging.sideeffect;

import app.actions.LambdaDispatcher;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.logging.components.SearchPageViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import app.navigation.routes.NavigateAction;

public final class SideEffectNavigationContent implements kotlin.jvm.functions.Function4 {
    // 0: the logging screen destination; 1: the search screen destination.
    public final int classId;
    public final SideEffectLoggingFragment fragment;
    public final NavHostController navController;

    public SideEffectNavigationContent(SideEffectLoggingFragment sideEffectLoggingFragment, NavHostController navHostController, int i) {
        this.classId = i;
        this.fragment = sideEffectLoggingFragment;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SideEffectLoggingFragment sideEffectLoggingFragment = this.fragment;
        NavHostController navHostController = this.navController;
        switch (this.classId) {
            case 0:
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                // The Lazy view model is read on every composition of this destination, and
                // getValue returns the same instance after the first call.
                SideEffectLoggingViewModel sideEffectLoggingViewModel = (SideEffectLoggingViewModel) ((Lazy) sideEffectLoggingFragment.viewModel).getValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.S(1347494566);
                boolean changed = composerImpl.h(navHostController);
                Object remembered = composerImpl.H();
                // NavigateAction is rebuilt only when h reports the controller changed or H()
                // yields the j_2.a sentinel, so the screen otherwise keeps the same callback
                // object.
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    remembered = new NavigateAction(navHostController, 11);
                    composerImpl.c0(remembered);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.p(false);
                SideEffectComposables.SideEffectLoggingScreen(sideEffectLoggingViewModel, action, composerImpl, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, animatedScope2, "$this$composable", navBackStackEntry2, "it");
                // The search branch takes its view model from sideEffectsDependency, not from
                // viewModel.
                SearchPageViewModel searchPageViewModel = (SearchPageViewModel) ((Lazy) sideEffectLoggingFragment.sideEffectsDependency).getValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.S(1347512847);
                boolean fragmentChanged = composerImpl2.h(sideEffectLoggingFragment);
                NavHostController navHostController2 = this.navController;
                // Bitwise | means both h calls run on every pass.
                boolean changed2 = fragmentChanged | composerImpl2.h(navHostController2);
                Object remembered2 = composerImpl2.H();
                // The sentinel is read once and reused for both remembered values below.
                V_2 empty = androidx.compose.runtime.j_2.a;
                if (changed2 || remembered2 == empty) {
                    remembered2 = new LambdaDispatcher(21, sideEffectLoggingFragment, navHostController2);
                    composerImpl2.c0(remembered2);
                }
                kotlin.jvm.functions.Function1 action1 = (kotlin.jvm.functions.Function1) remembered2;
                composerImpl2.p(false);
                // A second S and p(false) pair with its own key keeps this NavigateAction apart
                // from the dispatcher remembered above; it depends only on the controller, so a
                // change of fragment does not rebuild it.
                composerImpl2.S(1347520298);
                boolean changed3 = composerImpl2.h(navHostController2);
                Object remembered3 = composerImpl2.H();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new NavigateAction(navHostController2, 12);
                    composerImpl2.c0(remembered3);
                }
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) remembered3;
                composerImpl2.p(false);
                SideEffectComposables.SideEffectSearchScreen(searchPageViewModel, action1, action2, composerImpl2, 0);
                return Unit.INSTANCE;
        }
    }
}
