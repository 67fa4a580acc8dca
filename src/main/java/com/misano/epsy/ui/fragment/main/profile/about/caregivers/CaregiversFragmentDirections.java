/*
 * Provides the caregivers screen with static factory methods for its navigation actions. Each one
 * asks MobileNavigationDirections for the matching action and returns it unchanged. The result
 * holds an action id and its arguments and is meant to be passed to a NavController's navigate
 * call; nothing here navigates by itself. No state is kept, so the methods can be called in any
 * order and any number of times.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers;

import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class CaregiversFragmentDirections {
  /**
   * Private, so the class only holds static methods and cannot be instantiated.
   */
  private CaregiversFragmentDirections() {
  }

  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * The return type is the same nested action class that MobileNavigationDirections declares, not
   * plain NavDirections.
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
   * The three values are passed straight through with no checks here, so null or empty arrays
   * reach the action exactly as given.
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
   * The path and the flag are forwarded untouched; this method does not check that the file
   * exists.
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
   * Like the other no-argument actions, the result depends only on the MobileNavigationDirections
   * call and carries no data from this screen.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
