/*
 * Gives the medication detail host screen its navigation actions as static factories that return
 * NavDirections for a NavController to follow. Each method simply calls the same-named factory in
 * MobileNavigationDirections and returns its result, so the screen defines no actions of its own
 * here and reaches seizure, logging, appointment, video and medication-creation destinations
 * through the app-wide set shared with other screens.
 */
package com.misano.feature.medication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class MedicationDetailHostFragmentDirections {
  /**
   * Private constructor keeps this a static-only holder.
   */
  private MedicationDetailHostFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * These factories return the nested action classes from MobileNavigationDirections rather than
   * widening them to NavDirections, leaving their members available to callers.
   */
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

  /**
   * doses and time are annotated non-null and medications nullable; all three reach
   * MobileNavigationDirections as given, without copying or checking.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] doses, @Nullable String[] medications, @NonNull String time) {
    return MobileNavigationDirections.actionStartMedicationLogging(doses, medications, time);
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

  /**
   * Both the recording GUID and the deviceFinished flag go straight through with no validation.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String recordingGuid, boolean deviceFinished) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingGuid, deviceFinished);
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
