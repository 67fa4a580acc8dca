package com.misano.feature.ageverification.ui.patientdob;

import functions.Action;
import functions.Action1;

import androidx.compose.material3.u0_2;
import androidx.compose.runtime.d0_2;

import kotlin.Unit;

/**
 * All four variants do the same thing, so the variant value does not change behaviour.
 */
public final class DatePickerConfirmAction implements Action {
   public final int variant;

   public final d0_2 showDialog;

   public final u0_2 pickerState;

   public final Action1 onDateSelected;

   /**
    * The constructor takes its arguments in a different order from the fields: onDateSelected
    * comes before pickerState and showDialog.
    */
   public DatePickerConfirmAction(int variant, Action1 onDateSelected, u0_2 pickerState, d0_2 showDialog) {
      this.variant = variant;
      this.pickerState = pickerState;
      this.showDialog = showDialog;
      this.onDateSelected = onDateSelected;
   }

   @Override
   public final Object invoke() {
      // The dialog is always closed first. The date is forwarded only when c() returns a value, so
      // confirming with nothing selected just closes the dialog.
      switch (variant) {
         case 0:
            showDialog.setValue(Boolean.FALSE);
            Number l = pickerState.c();
            if (l != null) {
               long lng = l.longValue();
               onDateSelected.invoke(Long.valueOf(lng));
            }
            return Unit.INSTANCE;
         case 1:
            showDialog.setValue(Boolean.FALSE);
            Number l2 = pickerState.c();
            if (l2 != null) {
               long lng2 = l2.longValue();
               onDateSelected.invoke(Long.valueOf(lng2));
            }
            return Unit.INSTANCE;
         case 2:
            showDialog.setValue(Boolean.FALSE);
            Number l3 = pickerState.c();
            if (l3 != null) {
               long lng3 = l3.longValue();
               onDateSelected.invoke(Long.valueOf(lng3));
            }
            return Unit.INSTANCE;
         default:
            showDialog.setValue(Boolean.FALSE);
            Number l4 = pickerState.c();
            if (l4 != null) {
               long lng4 = l4.longValue();
               onDateSelected.invoke(Long.valueOf(lng4));
            }
            return Unit.INSTANCE;
      }
   }
}
