/*
 * Supplies the composable body of the medication list destination for a navigation graph, selected
 * by kind. It starts the title effect with the scaffold setter, then caches two navigation
 * callbacks keyed on the NavController and hands them to MedicationView. One callback opens the
 * detail route with no arguments; the other opens it with a medication type and id. Any other kind
 * composes nothing.
 */
package com.misano.feature.medication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.misano.feature.medication.medication.MedicationViewKt;
import com.misano.library.datasource.medication.MedicationType;

import kotlin.Unit;

/**
 * The medication list destination (kind 0); the detail destination's body stands in
 * MedicationGraphLambda. firstArg is the scaffold state setter and secondArg the NavController.
 */
public final class MedicationNavGraphLambda implements Function4 {
  /**
   * This field is untyped, and kind 0 casts it to Function1, so any other type fails with
   * ClassCastException at that cast.
   */
  public final Object firstArg;
  public final int kind;
  public final Object secondArg;

  /**
   * Nothing ties kind to the argument types, so a mismatch shows up only when invoke casts them.
   */
  public MedicationNavGraphLambda(int kind, Object firstArg, Object secondArg) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
    switch (kind) {
      // Kind 0 expects firstArg to be the scaffold state setter and secondArg a NavController.
      case 0:
        AnimatedContentScope animatedScope = (AnimatedContentScope)scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry)entry;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(633701021);
        Function1 stateSetter = (Function1) firstArg;
        boolean changed = composer.changed(stateSetter);
        Object next = composer.rememberedValue();
        Object marker = Composer.Companion.getEmpty();
        // A new object is built only when changed is true or rememberedValue() returned the
        // Empty marker; otherwise the returned value is used unchanged.
        if (changed || next == marker) {
          next = MedicationGraphKt.medicationTitleEffect(stateSetter);
          composer.updateRememberedValue(next);
        }
        Function2 effect = (Function2) next;
        composer.endReplaceGroup();
        // Because it is keyed on Unit, the title effect coroutine starts on entering composition,
        // and an effect rebuilt for a new setter does not restart it.
        EffectsKt.LaunchedEffect(unit, effect, composer, 6);
        composer.startReplaceGroup(633711014);
        NavController navController = (NavController) secondArg;
        boolean changed2 = composer.changedInstance(navController);
        Object next2 = composer.rememberedValue();
        if (changed2 || next2 == marker) {
          next2 = (Function0<Unit>) () -> {
            // This is the bare route, with no query arguments.
            navController.navigate("MedicationDetail");
            return Unit.INSTANCE;
          };
          composer.updateRememberedValue(next2);
        }
        Function0 navigateToAddNewMedication = (Function0) next2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(633715612);
        // The edit callback captures only navController, so its check matches the previous
        // group's, and both lambdas are rebuilt when the controller instance changes.
        boolean changed3 = composer.changedInstance(navController);
        Object next3 = composer.rememberedValue();
        if (changed3 || next3 == marker) {
          // Route example: a type whose name() is X with id 42 gives
          // MedicationDetail?medicationType=X&medicationId=42. A null id becomes the text null,
          // and a null type throws on name().
          next3 = (Function2<MedicationType, String, Unit>) (medicationType, medicationId) -> {
            navController.navigate("MedicationDetail?medicationType=" + medicationType.name()
                + "&medicationId=" + medicationId);
            return Unit.INSTANCE;
          };
          composer.updateRememberedValue(next3);
        }
        Function2 navigateToEditMedication = (Function2) next3;
        composer.endReplaceGroup();
        MedicationViewKt.MedicationView(navigateToAddNewMedication, navigateToEditMedication, null, composer, 0, 4);
        return unit;
    }
    // Every kind except 0 ends here, since kind 0 returns earlier, and no argument is read or
    // cast.
    return Unit.INSTANCE;
  }
}
