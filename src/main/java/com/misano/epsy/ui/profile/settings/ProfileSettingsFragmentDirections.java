/*
 * Supplies the settings screen's directions in two kinds. Four actions that belong to this screen
 * alone are built directly as ActionOnlyNavDirections, which carry only an action id and an empty
 * argument bundle. Every other factory forwards to MobileNavigationDirections for actions shared
 * across the app. Callers pass the result to the navigator; none of these objects hold state
 * beyond what their factory sets.
 */
package com.misano.epsy.ui.profile.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileSettingsFragmentDirections {
  /**
   * Private, so the class works only as a holder of static factories.
   */
  private ProfileSettingsFragmentDirections() {
  }

  /**
   * A new object is created on each call. ActionOnlyNavDirections compares by action id and
   * arguments, so two such results for the same id are equal.
   */
  public static NavDirections actionSetupHealthConnect() {
    return new ActionOnlyNavDirections(R.id.action_setup_health_connect);
  }

  /**
   * Opens notification settings with no arguments. A screen that needs input cannot get it through
   * this direction.
   */
  public static NavDirections actionShowNotificationSettings() {
    return new ActionOnlyNavDirections(R.id.action_show_notification_settings);
  }

  public static NavDirections actionOpenDataExport() {
    return new ActionOnlyNavDirections(R.id.action_open_data_export);
  }

  /**
   * Leads toward the delete-account screen, which in turn exposes only the shared global actions.
   */
  public static NavDirections actionOpenDeleteAccount() {
    return new ActionOnlyNavDirections(R.id.action_open_delete_account);
  }

  /**
   * From here on, each method delegates to the shared global actions unchanged.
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
   * The arrays and the type string pass through unmodified and unchecked.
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
   * recordingId and seizureLogged are forwarded in the same order they arrive.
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
   * Returns the shared create-medication action as plain NavDirections.
   */
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
