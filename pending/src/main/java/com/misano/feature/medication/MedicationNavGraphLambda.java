package com.misano.feature.medication;

import app.actions.LambdaDispatcher;
import app.actions.NavigateBackAction;
import app.actions.SettingsNavigationAction;
import app.actions.StateSetterLambda;

import app.ui.events.UiEventHandler;

import functions.Action;
import functions.Action1;
import functions.Action2;
import functions.Callback4;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.medication.medication.MedicationViewKt;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;

import kotlin.Unit;

/**
 * The medication list destination (kind 0); the detail destination's body stands in
 * MedicationDetailContent. firstArg is a StateSetterLambda and secondArg a v controller.
 */
public final class MedicationNavGraphLambda implements Callback4 {
  public final Object firstArg;
  public final int $kind;
  public final Object secondArg;

  public MedicationNavGraphLambda(int kind, Object firstArg, Object secondArg) {
    this.$kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    switch ($kind) {
      // Kind 0 expects firstArg to be a StateSetterLambda and secondArg a v controller.
      case 0:
        AnimatedContentScope animatedScope = (AnimatedContentScope)obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry)obj2;
        Composer composerRef = (Composer)obj3;
        StringHelpers.requireArgs((Number)obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
        Unit unit = Unit.INSTANCE;
        ComposerImpl composer = (ComposerImpl)composerRef;
        composer.S(633701021);
        StateSetterLambda stateSetter = (StateSetterLambda) firstArg;
        boolean changed = composer.f(stateSetter);
        Object next = composer.H();
        V_2 marker = j_2.a;
        // A new object is built only when changed is true or H() returned the j_2.a marker;
        // otherwise the returned value is used unchanged.
        if (changed || next == marker) {
          next = new MedicationGraphKt$medicationGraph$1$1$1$1(stateSetter, null);
          composer.c0(next);
        }
        Action2 effect = (Action2) next;
        composer.p(false);
        androidx.compose.runtime.d_2.f(effect, composer, unit);
        composer.S(633711014);
        v navController = (v) secondArg;
        // A cached callback is rebuilt only when a checked value changes, so every value it
        // captures needs its own check.
        boolean changed2 = composer.h(navController);
        Object next2 = composer.H();
        if (changed2 || next2 == marker) {
          next2 = new SettingsNavigationAction(navController, 11);
          composer.c0(next2);
        }
        Action navigationAction = (Action) next2;
        composer.p(false);
        composer.S(633715612);
        boolean changed3 = composer.h(navController);
        Object next3 = composer.H();
        if (changed3 || next3 == marker) {
          next3 = new aws.smithy.kotlin.runtime.collections.q_2(navController, 6);
          composer.c0(next3);
        }
        Action2 action2 = (Action2) next3;
        composer.p(false);
        MedicationViewKt.MedicationView(navigationAction, action2, null, composer, 0);
        return unit;
    }
    return Unit.INSTANCE;
  }
}
