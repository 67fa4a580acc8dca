/*
 * Static factories that turn this fragment's navigation actions into NavDirections. One action
 * leads back to the other-details screen, and the rest pass straight through to the app-wide
 * actions in MobileNavigationDirections. The class holds no state, and its private constructor
 * keeps it from being instantiated.
 */
package com.misano.epsy.ui.fragment.main.timeline.logging;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class LogLifeEventFragmentDirections {
  private LogLifeEventFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReturnToOtherDetails() {
    // Carries no arguments, so results travel in a separately built Bundle, as
    // LogLifeEventFragment does through NavigationAssistant.
    return new ActionOnlyNavDirections(R.id.action_return_to_other_details);
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // Delegating keeps each global action defined in one place, so these factories stay in step
    // with the app-wide graph.
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medicationIds, @NonNull String[] medicationNames,
      @NonNull String selectedTime) {
    // All three arguments are marked non-null and are handed on unchanged.
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, medicationNames, selectedTime);
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String eventId, boolean fromSharing) {
    // The event id and the sharing flag are passed through as given.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(eventId, fromSharing);
  }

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
