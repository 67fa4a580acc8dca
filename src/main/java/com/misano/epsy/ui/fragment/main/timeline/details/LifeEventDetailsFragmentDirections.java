/*
 * Static factories for the navigation actions available from the life event details destination.
 * actionEditOther builds a plain ActionOnlyNavDirections for the local edit action, with no
 * arguments. Every other method forwards to the same-named factory in MobileNavigationDirections
 * and passes its parameters through unchanged. The private constructor keeps the class from being
 * instantiated.
 */
package com.misano.epsy.ui.fragment.main.timeline.details;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.MobileNavigationDirections.ActionStartAppointment;
import com.misano.epsy.MobileNavigationDirections.ActionStartAuraLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartJournalLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartMedicationLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLoggingFromRecording;
import com.misano.epsy.MobileNavigationDirections.ActionStartSideEffectLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleDeviceDoseLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleMedDoseLogging;
import com.misano.epsy.R;

public class LifeEventDetailsFragmentDirections {
  private LifeEventDetailsFragmentDirections() {
  }

  /**
   * Carries only the action id. LifeEventDetailsFragment.editEvent does not use this method; it
   * navigates with R.id.action_edit_other and its own bundle holding target_page,
   * previous_activity and other_event_id.
   */
  @NonNull
  public static NavDirections actionEditOther() {
    return new ActionOnlyNavDirections(R.id.action_edit_other);
  }

  /**
   * Declared as plain NavDirections, so callers get no argument setters from this result.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * All three arguments are required and are handed to the shared factory unchanged and in the
   * same order.
   */
  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] employees, @NonNull String[] employeesList, @NonNull String screen) {
    return MobileNavigationDirections.actionStartMedicationLogging(employees, employeesList,
        screen);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  /**
   * eventId and isAddEvent are handed unchanged to the shared factory.
   */
  @NonNull
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String eventId, boolean isAddEvent) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(eventId, isAddEvent);
  }

  /**
   * Like the other no-argument forwards below, it simply returns whatever
   * MobileNavigationDirections builds.
   */
  @NonNull
  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  @NonNull
  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  @NonNull
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
