/*
 * Gives the delete-account screen the same global actions as the other settings screens, each
 * delegated to MobileNavigationDirections. The class defines no destination specific to deleting
 * an account. Any navigation from this screen therefore goes through one of these shared actions,
 * with the arguments it received passed on untouched.
 */
package com.misano.epsy.ui.profile.settings;

import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class ProfileSettingsDeleteAccountFragmentDirections {
  /**
   * Private, since callers only use the static methods.
   */
  private ProfileSettingsDeleteAccountFragmentDirections() {
  }

  /**
   * Returns the shared action as plain NavDirections, with no typed argument setters.
   */
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * medId, medName and medicationType are handed over exactly as received, without checks here.
   */
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(String[] medId,
      String[] medName, String medicationType) {
    return MobileNavigationDirections.actionStartMedicationLogging(medId, medName, medicationType);
  }

  public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  /**
   * Forwards the recording id and the logged flag to the shared factory unchanged.
   */
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      String recordingId, boolean seizureLogged) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, seizureLogged);
  }

  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  /**
   * Each method here stays a one-line delegation, so any change to these actions belongs in
   * MobileNavigationDirections.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
