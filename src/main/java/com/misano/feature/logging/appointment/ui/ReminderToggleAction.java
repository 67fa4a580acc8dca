/*
 * Click action for a reminder switch. When isChecked is true it reports the opposite of
 * reminderEnabled through onChecked. Otherwise it sets the shared checkedState to TRUE and leaves
 * onChecked uncalled.
 */
package com.misano.feature.logging.appointment.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ReminderToggleAction implements kotlin.jvm.functions.Function0 {
  public final boolean isChecked;
  
  public final kotlin.jvm.functions.Function1 onChecked;
  
  /**
   * Read only on the checked path, where it is negated before being passed on.
   */
  public final boolean reminderEnabled;
  
  public final MutableState checkedState;
  
  public ReminderToggleAction(boolean isChecked, kotlin.jvm.functions.Function1 onChecked, boolean reminderEnabled, MutableState checkedState) {
    this.isChecked = isChecked;
    this.onChecked = onChecked;
    this.reminderEnabled = reminderEnabled;
    this.checkedState = checkedState;
  }
  
  @Override
  public final Object invoke() {
    boolean isChecked = this.isChecked;
    kotlin.jvm.functions.Function1 onChecked = this.onChecked;
    if (isChecked) {
      // With reminderEnabled true this sends false, and with it false this sends true.
      onChecked.invoke(Boolean.valueOf(!this.reminderEnabled));
    } else {
      // Not checked yet: only flag the local state
      this.checkedState.setValue(Boolean.TRUE);
    } 
    return Unit.INSTANCE;
  }
}
