/*
 * Closes a date picker dialog and passes the chosen date, in epoch millis, to a callback when one
 * is selected.
 */
package com.misano.feature.ageverification.ui.patientdob;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerConfirmAction implements Function0<Object> {
   /**
    * All four switch branches run identical steps, so any int behaves the same, including the
    * values 0 to 3 that DatePickerContent passes.
    */
   public final int variant;

   public final MutableState<Boolean> showDialog;

   public final DatePickerState pickerState;

   public final Function1<Long, ?> onDateSelected;

   /**
    * No argument is checked. A null showDialog or pickerState throws NullPointerException when
    * invoke runs, and a null onDateSelected throws only once a date is selected.
    */
   public DatePickerConfirmAction(int variant, Function1<Long, ?> onDateSelected, DatePickerState pickerState, MutableState<Boolean> showDialog) {
      this.variant = variant;
      this.pickerState = pickerState;
      this.showDialog = showDialog;
      this.onDateSelected = onDateSelected;
   }

   @Override
   public final Object invoke() {
      // The dialog is always closed first. The date is forwarded only when getSelectedDateMillis()
      // returns a value, so confirming with nothing selected just closes the dialog.
      switch (variant) {
         case 0:
            showDialog.setValue(Boolean.FALSE);
            Number l = pickerState.getSelectedDateMillis();
            // Only null is skipped, so a selection of 0 millis is still forwarded as Long 0.
            if (l != null) {
               long lng = l.longValue();
               // The value is boxed again with Long.valueOf because onDateSelected takes a Long
               // object.
               onDateSelected.invoke(Long.valueOf(lng));
            }
            return Unit.INSTANCE;
         case 1:
            showDialog.setValue(Boolean.FALSE);
            Number l2 = pickerState.getSelectedDateMillis();
            if (l2 != null) {
               long lng2 = l2.longValue();
               onDateSelected.invoke(Long.valueOf(lng2));
            }
            return Unit.INSTANCE;
         case 2:
            showDialog.setValue(Boolean.FALSE);
            Number l3 = pickerState.getSelectedDateMillis();
            if (l3 != null) {
               long lng3 = l3.longValue();
               onDateSelected.invoke(Long.valueOf(lng3));
            }
            return Unit.INSTANCE;
         default:
            showDialog.setValue(Boolean.FALSE);
            Number l4 = pickerState.getSelectedDateMillis();
            if (l4 != null) {
               long lng4 = l4.longValue();
               onDateSelected.invoke(Long.valueOf(lng4));
            }
            return Unit.INSTANCE;
      }
   }
}
