package com.misano.feature.ageverification.ui.patientdob;

import functions.Action;

import androidx.compose.runtime.d0_2;

import kotlin.Unit;

/**
 * Variant 0 sets the flag to true, and variants 1 and 2 set it to false. Any other variant expects
 * target to be an Action and invokes it; a target of another type throws ClassCastException.
 */
public final class DateOfBirthAction implements Action {
   public final int variant;

   public final Object target;

   public DateOfBirthAction(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            ((d0_2) this.target).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            ((d0_2) this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            ((d0_2) this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            ((Action) this.target).invoke();
            return Unit.INSTANCE;
      }
   }
}
