/*
 * Builds the single dose logging screen as a four-argument function: it checks its composable
 * arguments, takes SingleMedDoseLoggingViewModel from the fragment, and hands it with four
 * callbacks to SingleMedDoseScreens.SingleMedDoseLoggingView. Each callback is stored through the
 * composer and reused on later calls. A callback is rebuilt only when h reports a change for the
 * object it captures or H yields the value held in empty. The fragment, ComposeView and L_2
 * controller given to the constructor are the only inputs the callbacks capture.
 */
package com.misano.feature.logging.singlemeddose;

import app.actions.NavigateBackAction;

import androidx.compose.runtime.V_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.L_2;

import com.misano.epsy.ui.learning.ui.ParamChecks;

import kotlin.y;

import app.navigation.routes.NavigateAction;

public final class SingleDoseNavContent implements kotlin.jvm.functions.Function4 {
    public final SingleMedDoseLoggingFragment fragment;
    public final ComposeView composeView;
    public final L_2 navController;

    public SingleDoseNavContent(SingleMedDoseLoggingFragment singleMedDoseLoggingFragment, ComposeView composeView, L_2 navHostController) {
        this.fragment = singleMedDoseLoggingFragment;
        this.composeView = composeView;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.f_2 scope = (androidx.compose.animation.f_2) obj;
        androidx.navigation.q_2 it = (androidx.navigation.q_2) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        // obj4 is passed as a Number together with the two leading arguments and the names
        // "$this$composable" and "it"; obj3 is cast to Composer but not checked here.
        ParamChecks.checkComposableParams((Number) obj4, scope, "$this$composable", it, "it");

        SingleMedDoseLoggingFragment receiver = this.fragment;
        // The viewModel field is read through kotlin.g_2.getValue on every call, and a value of
        // any other type fails this cast with ClassCastException.
        SingleMedDoseLoggingViewModel singleMedDoseLoggingViewModel = (SingleMedDoseLoggingViewModel) ((kotlin.g_2) receiver.viewModel).getValue();
        androidx.compose.runtime.p_2 $composer = (androidx.compose.runtime.p_2) composer;
        // Each of the four callbacks gets its own key passed to S, and each S is matched by
        // p(false) before the next one starts.
        $composer.S(187999166);
        boolean changed = $composer.h(receiver);
        Object rememberedValue = $composer.H();
        V_2 empty = androidx.compose.runtime.j_2.a;
        Object kFunction = rememberedValue;

        if (changed || kFunction == empty) {
            kFunction = new SingleMedDoseLoggingFragment$onCreateView$1$1$1$1$1$1$1$1(receiver);
            $composer.c0(kFunction);
        }
        // The stored object is cast to kotlin.reflect.f_2 and then to Function0, so whatever c0
        // stored under this group must implement both types.
        kotlin.reflect.f_2 kFunction2 = (kotlin.reflect.f_2) kFunction;
        $composer.p(false);
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) kFunction2;
        $composer.S(188001050);

        ComposeView composeView = this.composeView;
        boolean changed2 = $composer.h(composeView);
        Object rememberedValue2 = $composer.H();
        if (changed2 || rememberedValue2 == empty) {
            Object aVar = new NavigateBackAction(composeView, 10);
            $composer.c0(aVar);
            rememberedValue2 = aVar;
        }
        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
        $composer.p(false);

        $composer.S(188005934);
        L_2 navHostController = this.navController;
        boolean changed3 = $composer.h(navHostController);
        Object rememberedValue3 = $composer.H();
        if (changed3 || rememberedValue3 == empty) {
            Object aVar2 = new NavigateAction(navHostController, 13);
            $composer.c0(aVar2);
            rememberedValue3 = aVar2;
        }
        kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
        $composer.p(false);

        $composer.S(188011517);
        // Using | rather than || runs both h calls every time, so the number of h calls stays the
        // same whether or not the fragment is reported as changed.
        boolean changed4 = $composer.h(receiver) | $composer.h(composeView);
        Object rememberedValue4 = $composer.H();
        if (changed4 || rememberedValue4 == empty) {
            Object aVar3 = new SingleMedDoseCallbacks(0, receiver, composeView);
            $composer.c0(aVar3);
            rememberedValue4 = aVar3;
        }
        kotlin.jvm.functions.Function0 function1 = (kotlin.jvm.functions.Function0) rememberedValue4;
        $composer.p(false);

        // Three callbacks share the type kotlin.jvm.functions.Function0 and are passed by position. Swapping two of them
        // still compiles but wires the wrong action.
        SingleMedDoseScreens.SingleMedDoseLoggingView(singleMedDoseLoggingViewModel, function0, function02, function03, function1, $composer, 0);

        return y.a;
    }
}
