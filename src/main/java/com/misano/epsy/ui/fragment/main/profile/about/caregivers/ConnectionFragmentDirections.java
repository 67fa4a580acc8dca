/*
 * Provides the connection screen with static shortcuts to the app-wide navigation actions. Each
 * method delegates to MobileNavigationDirections and returns what it gets. The caller passes the
 * returned NavDirections, with its action id and arguments, to a NavController. No fields are
 * kept, so there is no required call order and repeated calls are harmless.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers;

import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class ConnectionFragmentDirections {
  /**
   * The constructor is hidden, so callers use the static methods without creating an instance.
   */
  private ConnectionFragmentDirections() {
  }

  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * The narrower return type matches the nested class from MobileNavigationDirections, so a caller
   * can keep the exact action type.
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
   * Names, ids and source are forwarded as given, with no null, length or content checks at this
   * level.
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
   * Only the path and the temporary flag are forwarded; nothing here reads or validates the file.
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
   * This is a no-argument action, so every call yields an action whose contents come entirely from
   * MobileNavigationDirections.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
