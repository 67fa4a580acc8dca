/*
 * Builds one of six composable bodies, chosen by variant, from a composer argument and a changed
 * word. Variants 0 to 3 differ only in three ways: the S() key, the action built around state, and
 * whether io.sentry.compose.c_2.a("DateView") is passed. Each of them builds its action on the
 * first pass and hands it, with a string from I_2.c, to n0_2.a. Variant 4 draws whatever Action2
 * state holds. Any other value calls u_2.n with an action that is rebuilt whenever f(state)
 * reports a change. DatePickerContent variant 3 builds this class with variant 2 around its dialog
 * flag.
 */
package com.misano.feature.ageverification.ui.patientdob;

import functions.Action;
import functions.Action2;

import actions.AnswerOption;

import androidx.compose.material3.u_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.runtime.p_2;

import aws.sdk.kotlin.services.s3.serde.n0_2;

import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource;
import com.misano.feature.logging.singledevicedose.MutableBooleanAction;

import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

public final class DateFieldContent implements Action2 {
   /**
    * Values 0 to 4 pick their own case; every other value, negative ones included, goes to the
    * default branch.
    */
   public final int variant;

   /**
    * With variant 0 this must be a MutableState<Boolean> by the time the action runs, because
    * DateOfBirthAction variant 2 casts it and sets it to false.
    */
   public final d0_2 state;

   public DateFieldContent(d0_2 state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (variant) {
         case 0:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               // Only when the low two bits of changed equal 2 and x() returns true does L() run
               // alone. Bits 0, 1 or 3, or x() returning false, lead to the else branch.
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  String s = I_2.c(composerRef, 2132017244);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-1181263411);
                  Object action = composer.H();
                  // A new DateOfBirthAction is made only when H() returns j_2.a itself; otherwise
                  // the object H() returned is reused. State is never passed to f() here, so a
                  // different state instance does not rebuild the action.
                  if (action == androidx.compose.runtime.j_2.a) {
                     action = new DateOfBirthAction(this.state, 2);
                     composer.c0(action);
                  }
                  Action onClick = (Action) action;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 48, 12);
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
                  String s = I_2.c(composerRef, 2132017244);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-8851436);
                  Object action = composer.H();
                  if (action == androidx.compose.runtime.j_2.a) {
                     action = new AnswerOption(this.state, 4);
                     composer.c0(action);
                  }
                  Action onClick = (Action) action;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 48, 12);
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
                  String s = I_2.c(composerRef, 2132017244);
                  p_2 composer = (p_2) composerRef;
                  composer.S(1097750760);
                  Object action = composer.H();
                  if (action == androidx.compose.runtime.j_2.a) {
                     action = new AnswerOption(this.state, 23);
                     composer.c0(action);
                  }
                  Action onClick = (Action) action;
                  composer.p(false);
                  // This matches variant 1 apart from the S() key and AnswerOption code 23, and it
                  // adds io.sentry.compose.c_2.a("DateView") where the other variants pass null.
                  n0_2.a(s, onClick, io.sentry.compose.c_2.a("DateView"), null, composer, 48, 12);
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
                  String s = I_2.c(composerRef, 2132017244);
                  p_2 composer = (p_2) composerRef;
                  composer.S(-1530348824);
                  Object action = composer.H();
                  if (action == androidx.compose.runtime.j_2.a) {
                     action = new MutableBooleanAction(this.state, 13);
                     composer.c0(action);
                  }
                  Action onClick = (Action) action;
                  composer.p(false);
                  n0_2.a(s, onClick, null, null, composer, 48, 12);
               }
               return Unit.INSTANCE;
            }
         case 4:
            {
               androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
               p_2 skipping;
               if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
                  skipping.L();
               } else {
                  // Render the composable currently held in the state, if any
                  Action2 content = (Action2) this.state.getValue();
                  // state.getValue() must be null or an Action2, or the cast throws
                  // ClassCastException; on null nothing is drawn. The content always gets 0 as its
                  // changed word, so its own skip test never sees bits equal to 2.
                  if (content != null) {
                     content.invoke(composerRef, 0);
                  }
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
                  p_2 composer = (p_2) composerRef;
                  composer.S(-160723982);
                  d0_2 current = this.state;
                  // Unlike variants 0 to 3, this branch also rebuilds when f(current) returns
                  // true, so a new state instance gets a fresh MutableBooleanAction 14.
                  boolean stateChanged = composer.f(current);
                  Object action = composer.H();
                  if (stateChanged || action == androidx.compose.runtime.j_2.a) {
                     action = new MutableBooleanAction(current, 14);
                     composer.c0(action);
                  }
                  Action onClick2 = (Action) action;
                  composer.p(false);
                  // A new EmptyInteractionSource is created on every pass. The b_2.c body is built
                  // from g_2 over the same state.
                  u_2.n(onClick2, io.sentry.compose.c_2.a("PasswordField"), false, null, null, null, null, null,
                        new EmptyInteractionSource(),
                        b_2.c(-824158039, composer, new com.skydoves.balloon.compose.g_2(current, 1)), composer,
                        805306368, 254);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
