/*
 * Turns the three constructor inputs and the current Context into UI callbacks for the detail
 * destination. The scaffold setter feeds the title effect, the NavController handles going back,
 * and the Lazy coordinator yields a SeizureToaster for save feedback. Each value kept across
 * recompositions sits in its own keyed replace group and is rebuilt only when an input it captures
 * changes. The scope and back-stack entry are only null-checked.
 */
package com.misano.feature.medication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;
import com.misano.library.toaster.ToasterType;

import kotlin.Lazy;
import kotlin.Unit;

import toast.SeizureToaster;

/**
 * Builds three cached callbacks and hands them to MedicationDetailView after starting the
 * destination's title effect.
 */
public final class MedicationGraphLambda implements Function4 {
  /**
   * This field is compared with changed, which tests equality, rather than changedInstance, so an
   * equal but new setter does not rebuild the title effect.
   */
  public final Function1 updateScaffoldViewState;
  public final NavController navController;
  public final Object navigationCoordinator;

  /**
   * navigationCoordinator is stored as Object but must stay a Lazy of the NavigationCoordinator,
   * since the callbacks below cast it back.
   */
  public MedicationGraphLambda(Function1 updateScaffoldViewState, NavController navController, Lazy navigationCoordinator) {
    this.updateScaffoldViewState = updateScaffoldViewState;
    this.navController = navController;
    this.navigationCoordinator = navigationCoordinator;
  }

  /**
   * The result is Unit in every case. changedArg is unboxed and discarded, so a null or non-Number
   * value there throws before anything is composed.
   */
  @Override public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
    AnimatedContentScope animatedComposableScope = (AnimatedContentScope)scope;
    NavBackStackEntry navBackStackEntry = (NavBackStackEntry)entry;
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    Intrinsics.checkNotNullParameter(animatedComposableScope, "$this$composable");
    Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
    Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    Unit unit = Unit.INSTANCE;
    // The four groups must keep their order and keys between compositions, because each
    // rememberedValue call returns the slot stored at that position.
    composer.startReplaceGroup(633746661);
    Function1 stateSetter = updateScaffoldViewState;
    boolean changed = composer.changed(stateSetter);
    Object next = composer.rememberedValue();
    Object marker = Composer.Companion.getEmpty();
    // Same caching rule as the other callbacks: rebuild on a changed check or when
    // rememberedValue() returns the Empty marker.
    if (changed || next == marker) {
      next = MedicationGraphKt.medicationTitleEffect(stateSetter);
      composer.updateRememberedValue(next);
    }
    Function2 effect = (Function2) next;
    composer.endReplaceGroup();
    // Because it is keyed on Unit, the effect coroutine starts when the destination enters
    // composition and is not restarted when a new effect object is remembered.
    EffectsKt.LaunchedEffect(unit, effect, composer, 6);
    composer.startReplaceGroup(633756426);
    NavController navController = this.navController;
    boolean changed2 = composer.changedInstance(navController);
    Object next2 = composer.rememberedValue();
    if (changed2 || next2 == marker) {
      next2 = (Function0<Unit>) () -> {
        navController.popBackStack();
        return Unit.INSTANCE;
      };
      composer.updateRememberedValue(next2);
    }
    Function0 onClose = (Function0) next2;
    composer.endReplaceGroup();
    composer.startReplaceGroup(633758773);
    Object coordinator = navigationCoordinator;
    // The saved callback captures context, navController and the coordinator, so all three are
    // checked; | makes every check run.
    boolean changed3 = composer.changedInstance(coordinator) | composer.changedInstance(context) | composer.changedInstance(navController);
    Object next3 = composer.rememberedValue();
    if (changed3 || next3 == marker) {
      // The toaster is fetched from the Lazy at click time, so the coordinator is initialized no
      // earlier than the first save if nothing read it before. The MED_CREATED toast is shown
      // before the back stack is popped.
      next3 = (Function0<Unit>) () -> {
        ((SeizureToaster) ((Lazy) coordinator).getValue()).showToaster(context, ToasterType.MED_CREATED);
        navController.popBackStack();
        return Unit.INSTANCE;
      };
      composer.updateRememberedValue(next3);
    }
    Function0 onMedicationSaved = (Function0) next3;
    composer.endReplaceGroup();
    composer.startReplaceGroup(633764580);
    // The failure callback captures only the coordinator and context, so navController is left out
    // of this check.
    boolean changed4 = composer.changedInstance(coordinator) | composer.changedInstance(context);
    Object next4 = composer.rememberedValue();
    if (changed4 || next4 == marker) {
      // The message is forwarded to showMessage unchanged, and unlike the saved callback, no
      // popBackStack follows.
      next4 = (Function1<String, Unit>) message -> {
        ((SeizureToaster) ((Lazy) coordinator).getValue()).showMessage(context, message);
        return Unit.INSTANCE;
      };
      composer.updateRememberedValue(next4);
    }
    Function1 onMedicationSaveFailure = (Function1) next4;
    composer.endReplaceGroup();
    // Because the three callbacks are remembered, the same instances reach MedicationDetailView on
    // recompositions where their captured values are unchanged.
    MedicationDetailViewKt.MedicationDetailView(onClose, onMedicationSaved, onMedicationSaveFailure, null, composer, 0, 8);
    return unit;
  }
}
