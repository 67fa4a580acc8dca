/*
 * Marker day entry for the medication reminder slot, with a shared MEDICATION_REMINDER instance
 * keyed "-1" whose date is taken from TimeUtilsKt.getNow() once, when the class loads.
 */
package com.misano.feature.timeline.day;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.core.ext.TimeUtilsKt;

public final class MedicationReminderDayItem extends DayItem {

  public static final MedicationReminderDayItem MEDICATION_REMINDER =
      new MedicationReminderDayItem(TimeUtilsKt.getNow(), "-1");

  public MedicationReminderDayItem(Temporal.DateTime date, String key) {
    super(date, key);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof MedicationReminderDayItem)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return -225243682;
  }

  @Override
  public String toString() {
    return "MedicationReminder";
  }
}
