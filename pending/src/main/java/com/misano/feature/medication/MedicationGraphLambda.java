package com.misano.feature.medication;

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
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;

import kotlin.Unit;

/**
 * Builds three cached callbacks and hands them to MedicationDetailView after calling d_2.f with
 * the effect.
 */
public final class MedicationGraphLambda implements Callback4 {
  public final StateSetterLambda medicationId;
  public final v navController;
  public final Object state;

  /**
   * state is stored as Object but must stay a kotlin.g_2, since the MedicationActionHandler call
   * casts it back.
   */
  public MedicationGraphLambda(StateSetterLambda medicationId, v navController, kotlin.g_2 state) {
    this.medicationId = medicationId;
    this.navController = navController;
    this.state = state;
  }

  @Override public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    AnimatedContentScope animatedComposableScope = (AnimatedContentScope)obj;
    NavBackStackEntry navBackStackEntry = (NavBackStackEntry)obj2;
    Composer composerRef = (Composer)obj3;
    StringHelpers.requireArgs((Number)obj4, animatedComposableScope, "$this$composable", navBackStackEntry, "it");
    S0 localContext = AndroidCompositionLocals_androidKt.b;
    ComposerImpl composer = (ComposerImpl)composerRef;
    Context context = (Context)composer.k(localContext);
    Unit unit = Unit.INSTANCE;
    composer.S(633746661);
    StateSetterLambda stateSetter = medicationId;
    boolean changed = composer.f(stateSetter);
    Object next = composer.H();
    V_2 marker = j_2.a;
    // Same caching rule as the other callbacks: rebuild on a changed check or when H() returns the
    // j_2.a marker.
    if (changed || next == marker) {
      next = new MedicationGraphKt$medicationGraph$1$4$1$1(stateSetter, null);
      composer.c0(next);
    }
    Action2 effect = (Action2) next;
    composer.p(false);
    androidx.compose.runtime.d_2.f(effect, composer, unit);
    composer.S(633756426);
    v navController = this.navController;
    boolean changed2 = composer.h(navController);
    Object next2 = composer.H();
    if (changed2 || next2 == marker) {
      next2 = new SettingsNavigationAction(navController, 12);
      composer.c0(next2);
    }
    Action navigationAction = (Action) next2;
    composer.p(false);
    composer.S(633758773);
    Object stateValue = state;
    // UiEventHandler captures context, navController and state, so all three are checked; | makes
    // every check run.
    boolean changed3 = composer.h(stateValue) | composer.h(context) | composer.h(navController);
    Object next3 = composer.H();
    if (changed3 || next3 == marker) {
      next3 = new UiEventHandler(context, 11, navController, stateValue);
      composer.c0(next3);
    }
    Action action = (Action) next3;
    composer.p(false);
    composer.S(633764580);
    // MedicationActionHandler captures only state and context, so navController is left out of
    // this check.
    boolean changed4 = composer.h(stateValue) | composer.h(context);
    Object next4 = composer.H();
    if (changed4 || next4 == marker) {
      next4 = new MedicationActionHandler(context, (kotlin.g_2) stateValue, 0);
      composer.c0(next4);
    }
    Action1 action1 = (Action1) next4;
    composer.p(false);
    MedicationDetailViewKt.MedicationDetailView(navigationAction, action, action1, null, composer, 0);
    return unit;
  }
}
