package com.misano.feature.logging.appointment.ui;

import androidx.compose.runtime.d0_2;

import kotlin.Unit;

/**
 * All fields are final, so isChecked is the value captured at construction and does not follow
 * later state changes.
 */
public final class ReminderToggleAction implements Va.a_2 {
  public final boolean $isChecked;
  
  public final Va.k_2 $onChecked;
  
  public final boolean $reminderEnabled;
  
  public final d0_2 $checkedState$delegate;
  
  public ReminderToggleAction(boolean isChecked, Va.k_2 onChecked, boolean reminderEnabled, d0_2 checkedState$delegate) {
    this.$isChecked = isChecked;
    this.$onChecked = onChecked;
    this.$reminderEnabled = reminderEnabled;
    this.$checkedState$delegate = checkedState$delegate;
  }
  
  @Override
  public final Object invoke() {
    boolean isChecked = this.$isChecked;
    Va.k_2 onChecked = this.$onChecked;
    // When checked, each call reports the inverse of reminderEnabled. Otherwise nothing is
    // reported.
    if (isChecked) {
      onChecked.invoke(Boolean.valueOf(!this.$reminderEnabled));
    } else {
      // Not checked yet: only flag the local state
      this.$checkedState$delegate.setValue(Boolean.TRUE);
    } 
    return Unit.INSTANCE;
  }
}
