/*
 * Draws the date-of-birth screen from the current UI state, then the consent bottom sheet, wiring
 * both to callbacks built on one view model. Each pass reads dateState and hands it, with the date
 * and continue callbacks, to PatientDateOfBirthScreenKt.PatientDateOfBirthContent. It then reads
 * dateState again for the modal flag and name, and passes them to HandleBottomSheet with the
 * sheet-closed callback.
 */
package com.misano.feature.ageverification.ui.patientdob;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The field named onDateChange holds the view model. All three callbacks are built from it, and
 * each is rebuilt only when changed(vm) reports a change or rememberedValue() yields the
 * Empty sentinel.
 */
public final class PatientDateOfBirthContent implements Function2<Object, Object, Object> {
   public final PatientDateOfBirthViewModel onDateChange;

   public final State<PatientDateOfBirthUiState> dateState;

   public PatientDateOfBirthContent(PatientDateOfBirthViewModel onDateChange, State<PatientDateOfBirthUiState> dateState) {
      this.onDateChange = onDateChange;
      this.dateState = dateState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composerRef = (Composer) composerArg;
      Composer skipping;
      // Nothing changed and the composer may skip: jump to the end of the group
      if ((((Number) changed).intValue() & 3) == 2 && (skipping = composerRef).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         State<PatientDateOfBirthUiState> state = this.dateState;
         PatientDateOfBirthUiState s = state.getValue();
         Composer composer = composerRef;
         // Each callback sits in its own replace group with a distinct key, so the three
         // rememberedValue slots stay apart and are read back in the same order on every pass.
         composer.startReplaceGroup(156138902);
         PatientDateOfBirthViewModel vm = this.onDateChange;
         boolean dateChanged = composer.changed(vm);
         Object dateCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (dateChanged || dateCallback == empty) {
            // Null millis are dropped here. A non-null value, 0 included, goes to a new
            // UpdateDobReference on vm on each call.
            dateCallback = (Function1<Long, Unit>) millis -> {
               if (millis != null) {
                  new UpdateDobReference(vm).invoke(millis);
               }
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(dateCallback);
         }
         // This local shadows the field of the same name; from here on it means the Function1
         // callback, and the field is reached only through vm.
         Function1<Long, Unit> onDateChange = (Function1<Long, Unit>) dateCallback;
         composer.endReplaceGroup();
         composer.startReplaceGroup(156140503);
         boolean continueChanged = composer.changed(vm);
         Object continueCallback = composer.rememberedValue();
         if (continueChanged || continueCallback == empty) {
            continueCallback = new ConfirmDobReference(vm);
            composer.updateRememberedValue(continueCallback);
         }
         Function0<Unit> onContinue = (Function0<Unit>) continueCallback;
         composer.endReplaceGroup();
         PatientDateOfBirthScreenKt.PatientDateOfBirthContent(
               s,
               onDateChange,
               onContinue,
               composer,
               0);
         // dateState is read anew for each value rather than reusing s, and this happens after the
         // screen call, so the sheet's group follows the screen's on the composer.
         boolean showConsentModal = state.getValue().getShowConsentModal();
         String name = state.getValue().getName();
         composer.startReplaceGroup(156145889);
         boolean confirmChanged = composer.changed(vm);
         Object confirmCallback = composer.rememberedValue();
         if (confirmChanged || confirmCallback == empty) {
            confirmCallback = new ConsentSheetClosedReference(vm);
            composer.updateRememberedValue(confirmCallback);
         }
         Function0<Unit> onConfirm = (Function0<Unit>) confirmCallback;
         composer.endReplaceGroup();
         PatientDateOfBirthScreenKt.HandleBottomSheet(showConsentModal, name, onConfirm, composer, 0);
      }

      return Unit.INSTANCE;
   }
}
