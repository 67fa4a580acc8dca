/*
 * Lets this setup screen reach the app-wide navigation actions by forwarding each static call to
 * the factory of the same name on MobileNavigationDirections and returning its result unchanged,
 * so it defines no actions of its own. Every result is a NavDirections value that a NavController
 * can navigate with. The methods with no parameters take nothing from this screen, while the
 * medication and recording variants pass their arguments straight through. The private constructor
 * leaves the class as a holder of static methods only.
 */
package com.misano.epsy.ui.profile.healthconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class HealthConnectSetupFragmentDirections {
  private HealthConnectSetupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * Returns the action's own type instead of plain NavDirections, so a caller keeps access to
   * whatever that type adds before navigating.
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
   * The two arrays and the nullable label are handed over by reference in the same order, with no
   * check here on their lengths or contents.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medicationIds, @NonNull String[] schedules,
       @Nullable String actionLabel) {
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, schedules, actionLabel);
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
   * Forwards the recording's file path together with the flag telling whether it was video;
   * neither value is checked here.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String recordedFilePath, boolean recordedVideo) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordedFilePath, recordedVideo);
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
