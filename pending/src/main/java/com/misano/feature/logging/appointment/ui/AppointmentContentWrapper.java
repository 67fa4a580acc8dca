/*
 * Stores the arguments of one composable call so that call can be repeated later. invoke takes the
 * Composer from its first argument and ignores the Int in its second. It then calls
 * ReminderSection or supportAndDataSection with the stored reminderEnabled, isEnabled and onEvent
 * values. The stored changed flags go through updateChangedFlags with bit 0x1 set.
 */
package com.misano.feature.logging.appointment.ui;

import com.misano.feature.settings.settings.ui.SettingsScreenKt;

import kotlin.Unit;

public final class AppointmentContentWrapper implements kotlin.jvm.functions.Function2 {
  public final boolean $isEnabled;
  
  public final kotlin.jvm.functions.Function1 $onEvent;
  
  public final boolean $reminderEnabled;
  
  /**
   * Flags captured at construction; each invoke ORs in 0x1 before passing them on, and the stored
   * value itself never changes.
   */
  public final int $$changed;
  
  public final int classId;
  
  public AppointmentContentWrapper(boolean reminderEnabled, boolean isEnabled, kotlin.jvm.functions.Function1 onEvent, int changed, int classId) {
    this.classId = classId;
    this.$reminderEnabled = reminderEnabled;
    this.$isEnabled = isEnabled;
    this.$onEvent = onEvent;
    this.$$changed = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer $composer = 
      (androidx.compose.runtime.Composer)p1;
    ((Integer)p2).intValue();
    // classId 0 recomposes the reminder section, any other the settings section
    switch (classId) {
      // This branch returns at once, so the ReminderSection call after the switch runs only when
      // classId is 0.
      default:
        SettingsScreenKt.supportAndDataSection(this.$reminderEnabled, this.$isEnabled, this.$onEvent, $composer, 
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    AppointmentScreensKt.ReminderSection(this.$reminderEnabled, this.$isEnabled, this.$onEvent, $composer, 
        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
    return Unit.INSTANCE;
  }
}
