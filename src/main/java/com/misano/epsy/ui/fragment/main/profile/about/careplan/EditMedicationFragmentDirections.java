/*
 * Provides the medication editing screen with static factory methods for the shared navigation
 * actions. Every method delegates to MobileNavigationDirections and returns the action it gets.
 * Callers then pass that action, which holds its id and argument Bundle, to a NavController to
 * move to the destination. No fields are kept, so any call order works.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan;

import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class EditMedicationFragmentDirections {
  /**
   * The private constructor stops instantiation, since the class only groups static methods.
   */
  private EditMedicationFragmentDirections() {
  }

  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * The return type is the specific nested action class from MobileNavigationDirections, kept as
   * declared there.
   */
  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging(
      ) {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging(
      ) {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment(
      ) {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * Medication names, ids and the source are forwarded unchanged, so null or empty input is
   * neither caught nor replaced here.
   */
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      String[] medNames, String[] medIds, String source) {
    return MobileNavigationDirections.actionStartMedicationLogging(medNames, medIds, source);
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
   * The path and the temporary flag are forwarded; reading or deleting the file is not done in
   * this method.
   */
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      String filepath, boolean isTemp) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(filepath, isTemp);
  }

  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  /**
   * This is a no-argument action, so the result holds only what MobileNavigationDirections builds
   * for it.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
