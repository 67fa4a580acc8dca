package com.misano.feature.ageverification.ui.patientdob;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 sets the flag to true, and variants 1 and 2 set it to false. Any other variant expects
 * target to be a Function0 and invokes it; a target of another type throws ClassCastException.
 */
public final class DateOfBirthAction implements Function0<Object> {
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
            ((MutableState<Boolean>) this.target).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            ((MutableState<Boolean>) this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            ((MutableState<Boolean>) this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            ((Function0<?>) this.target).invoke();
            return Unit.INSTANCE;
      }
   }
}
