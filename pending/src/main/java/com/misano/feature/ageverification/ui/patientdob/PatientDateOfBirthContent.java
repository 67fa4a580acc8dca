package com.misano.feature.ageverification.ui.patientdob;

import functions.Action;
import functions.Action1;
import functions.Action2;

import androidx.compose.runtime.R0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;

/**
 * The field named onDateChange holds the view model. All three callbacks are built from it, and
 * each is rebuilt only when h(vm) reports a change or H() yields the sentinel.
 */
public final class PatientDateOfBirthContent implements Action2 {
   public final PatientDateOfBirthViewModel onDateChange;

   public final d0_2 dateState;

   public PatientDateOfBirthContent(PatientDateOfBirthViewModel onDateChange, d0_2 dateState) {
      this.onDateChange = onDateChange;
      this.dateState = dateState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
      p_2 skipping;
      // Nothing changed and the composer may skip: jump to the end of the group
      if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
         skipping.L();
      } else {
         R0 state = this.dateState;
         PatientDateOfBirthUiState s = (PatientDateOfBirthUiState) state.getValue();
         p_2 composer = (p_2) composerRef;
         composer.S(156138902);
         PatientDateOfBirthViewModel vm = this.onDateChange;
         boolean dateChanged = composer.h(vm);
         Object dateCallback = composer.H();
         V_2 empty = androidx.compose.runtime.j_2.a;
         if (dateChanged || dateCallback == empty) {
            dateCallback = new PatientDateOfBirthScreenKt$PatientDateOfBirthScreen$2$1$1(vm);
            composer.c0(dateCallback);
         }
         Action1 onDateChange = (Action1) dateCallback;
         composer.p(false);
         composer.S(156140503);
         boolean continueChanged = composer.h(vm);
         Object continueCallback = composer.H();
         if (continueChanged || continueCallback == empty) {
            continueCallback = new PatientDateOfBirthScreenKt$PatientDateOfBirthScreen$2$2$1(vm);
            composer.c0(continueCallback);
         }
         Action onContinue = (Action) continueCallback;
         composer.p(false);
         PatientDateOfBirthScreenKt.patientDateOfBirthContent(
               s,
               onDateChange,
               onContinue,
               composer,
               0);
         // The bottom sheet reads showConsentModal and name from the same state holder, after the
         // content call.
         boolean showConsentModal = ((PatientDateOfBirthUiState) state.getValue()).showConsentModal;
         String name = ((PatientDateOfBirthUiState) state.getValue()).name;
         composer.S(156145889);
         boolean confirmChanged = composer.h(vm);
         Object confirmCallback = composer.H();
         if (confirmChanged || confirmCallback == empty) {
            confirmCallback = new PatientDateOfBirthScreenKt$PatientDateOfBirthScreen$2$3$1(vm);
            composer.c0(confirmCallback);
         }
         Action onConfirm = (Action) confirmCallback;
         composer.p(false);
         // handleBottomSheet takes name before showConsentModal and after the composer, which is
         // not the order in which they are read above.
         PatientDateOfBirthScreenKt.handleBottomSheet(0, onConfirm, composer, name, showConsentModal);
      }

      return Unit.INSTANCE;
   }
}
