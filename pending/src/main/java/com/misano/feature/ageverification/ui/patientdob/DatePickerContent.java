/*
 * Lays out a date picker dialog and its confirm buttons as composable bodies chosen by variant.
 * The three-argument constructor fixes variant 3. That branch builds the dismiss action once and
 * calls o0.a with three b_2.c bodies, all sharing showDialog and pickerState: a variant 2 instance
 * of this class, DateFieldContent variant 2 and DatePickerBody variant 2. Variants 0, 1, 2 and
 * every other value run the same confirm-button steps. They differ only in the S() key and the
 * DatePickerConfirmAction variant, plus a "DateView" argument for variant 2. The confirm action
 * closes the dialog and forwards the selected millis to onDateSelected.
 */
package com.misano.feature.ageverification.ui.patientdob;

import functions.Action;
import functions.Action1;
import functions.Action2;

import actions.AnswerOption;

import androidx.compose.material3.o0;
import androidx.compose.material3.u0_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.runtime.p_2;

import aws.sdk.kotlin.services.s3.serde.n0_2;

import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

public final class DatePickerContent implements Action2 {
   public final int variant;

   /**
    * This receives the picked date as a Long through DatePickerConfirmAction. It is checked by
    * f(), so a new callback instance rebuilds the confirm action.
    */
   public final Action1 onDateSelected;

   /**
    * This is never passed to f(), so replacing only this object keeps the actions that H()
    * returns, which are still built on the old instance.
    */
   public final d0_2 showDialog;

   public final u0_2 pickerState;

   /**
    * Variant 3 still selects the o0.a branch here, so this constructor can build the outer layout
    * as well as the nested buttons.
    */
   public DatePickerContent(int variant, Action1 onDateSelected, u0_2 pickerState, d0_2 showDialog) {
      this.variant = variant;
      this.pickerState = pickerState;
      this.onDateSelected = onDateSelected;
      this.showDialog = showDialog;
   }

   /**
    * Always selects variant 3, the branch that lays out the whole picker.
    */
   public DatePickerContent(d0_2 showDialog, u0_2 pickerState, Action1 onDateSelected) {
      this.variant = 3;
      this.showDialog = showDialog;
      this.pickerState = pickerState;
      this.onDateSelected = onDateSelected;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (variant) {
         case 0:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  String s = I_2.c(composerRef, 2132017277);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-1181275585);
                  u0_2 state = pickerState;
                  boolean stateChanged = composer.f(state);
                  Action1 callback = onDateSelected;
                  // The non-short-circuit | runs f() for both state and callback on every pass.
                  // With || the second call would be skipped whenever the first returned true.
                  boolean anyChanged = stateChanged | composer.f(callback);
                  Object confirm = composer.H();
                  // For example, if only onDateSelected changed, f(callback) is true, anyChanged
                  // becomes true, and a fresh DatePickerConfirmAction 0 replaces the object H()
                  // returned.
                  if (anyChanged || confirm == androidx.compose.runtime.j_2.a) {
                     confirm = new DatePickerConfirmAction(0, callback, state, showDialog);
                     composer.c0(confirm);
                  }
                  Action onClick = (Action) confirm;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 0, 12);
               }
               return Unit.INSTANCE;
            }
         case 1:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  String s = I_2.c(composerRef, 2132017277);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-8863610);
                  u0_2 state = pickerState;
                  boolean stateChanged = composer.f(state);
                  Action1 callback = onDateSelected;
                  boolean anyChanged = stateChanged | composer.f(callback);
                  Object confirm = composer.H();
                  if (anyChanged || confirm == androidx.compose.runtime.j_2.a) {
                     confirm = new DatePickerConfirmAction(1, callback, state, showDialog);
                     composer.c0(confirm);
                  }
                  Action onClick = (Action) confirm;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 0, 12);
               }
               return Unit.INSTANCE;
            }
         case 2:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  String s = I_2.c(composerRef, 2132017277);
                  p_2 composer = (p_2) composerRef;
                  composer.S(1097739054);
                  u0_2 state = pickerState;
                  boolean stateChanged = composer.f(state);
                  Action1 callback = onDateSelected;
                  boolean anyChanged = stateChanged | composer.f(callback);
                  Object confirm = composer.H();
                  if (anyChanged || confirm == androidx.compose.runtime.j_2.a) {
                     confirm = new DatePickerConfirmAction(2, callback, state, showDialog);
                     composer.c0(confirm);
                  }
                  Action onClick = (Action) confirm;
                  composer.p(false);
                  // This differs from variants 0 and 1 only in the S() key, action variant 2 and
                  // this third argument.
                  n0_2.a(s, onClick, io.sentry.compose.c_2.a("DateView"), null, composer, 0, 12);
               }
               return Unit.INSTANCE;
            }
         case 3:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  p_2 composer = (p_2) composerRef;
                  composer.S(-1204339063);
                  Object dismiss = composer.H();
                  V_2 empty = androidx.compose.runtime.j_2.a;
                  d0_2 dialog = this.showDialog;
                  // The dismiss AnswerOption 22 is built only when H() returns j_2.a, with no f()
                  // check, so it stays bound to the first dialog flag it saw.
                  if (dismiss == empty) {
                     dismiss = new AnswerOption(dialog, 22);
                     composer.c0(dismiss);
                  }
                  Action onDismiss = (Action) dismiss;
                  composer.p(false);
                  u0_2 state = this.pickerState;
                  // Every nested body gets the same dialog and state objects. The confirm action
                  // and DatePickerBody therefore read one picker state, and the confirm action and
                  // DateFieldContent share one flag.
                  o0.a(onDismiss, b_2.c(-2092495061, composer, new DatePickerContent(2, onDateSelected, state, dialog)),
                        io.sentry.compose.c_2.a("DateView"), b_2.c(234667309, composer, new DateFieldContent(dialog, 2)),
                        null, 0.0F, null, null, b_2.c(-662093886, composer, new DatePickerBody(state, 2)), composer,
                        100666422, 244);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  String s = I_2.c(composerRef, 2132017277);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-1530360998);
                  u0_2 state = pickerState;
                  boolean stateChanged = composer.f(state);
                  Action1 callback = onDateSelected;
                  boolean anyChanged = stateChanged | composer.f(callback);
                  Object confirm = composer.H();
                  if (anyChanged || confirm == androidx.compose.runtime.j_2.a) {
                     // Any variant other than 0 to 3 lands here and builds DatePickerConfirmAction
                     // with variant 3.
                     confirm = new DatePickerConfirmAction(3, callback, state, showDialog);
                     composer.c0(confirm);
                  }
                  Action onClick = (Action) confirm;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 0, 12);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
