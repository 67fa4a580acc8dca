/*
 * Provides the care plan screen with static factories for its navigation actions. Exactly one
 * action, the one leading to medication editing, is built here from its resource id. Every other
 * method forwards to MobileNavigationDirections and returns that action unchanged. The caller
 * gives the result to a NavController, which looks up the action id from the current destination.
 * No state is kept, so calls are independent.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class CareplanFragmentDirections {
  /**
   * The constructor is private, so the class cannot be instantiated and only offers static
   * methods.
   */
  private CareplanFragmentDirections() {
  }

  public static NavDirections actionShowEditMedication() {
    // ActionOnlyNavDirections holds only the id and reports an empty Bundle as its arguments, so
    // the edit screen gets no values from this call. NavController rejects the id with an
    // IllegalArgumentException if the current destination cannot resolve it.
    return new ActionOnlyNavDirections(R.id.action_show_edit_medication);
  }

  /**
   * From here on, each method is a plain delegation to the MobileNavigationDirections method of
   * the same name.
   */
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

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
   * The arrays and source string pass through untouched; this class adds no validation.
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
   * The file path and flag reach the action as given, and no file check happens here.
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
   * Has no arguments, so the result carries nothing from the care plan screen.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
