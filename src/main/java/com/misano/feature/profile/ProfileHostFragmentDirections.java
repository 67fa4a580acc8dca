/*
 * Lists the navigation actions available from the profile host screen as static factories that
 * produce NavDirections for a NavController. Two kinds exist: local actions built as
 * ActionOnlyNavDirections from an R.id action id with no arguments, which lead to medication
 * editing, caregivers, medical devices, profile seizures, connection details, data sharing,
 * questionnaires, appointments and settings, and shared actions that forward to the same-named
 * factories in MobileNavigationDirections. A NavController resolves an action id against the
 * current destination and then its parent graphs, so the local ones only work when navigating from
 * a place where those ids are defined.
 */
package com.misano.feature.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileHostFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private ProfileHostFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries just the action id and no arguments, so the destination
   * receives nothing from this call; each local factory below follows the same pattern with its
   * own id.
   */
  @NonNull
  public static NavDirections actionEditMedication() {
    return new ActionOnlyNavDirections(R.id.action_edit_medication);
  }

  @NonNull
  public static NavDirections actionShowCaregivers() {
    return new ActionOnlyNavDirections(R.id.action_show_caregivers);
  }

  @NonNull
  public static NavDirections actionAddMedicalDevice() {
    return new ActionOnlyNavDirections(R.id.action_add_medical_device);
  }

  @NonNull
  public static NavDirections actionOpenProfileSeizures() {
    // Opens the profile's own seizure view through a local action, separate from the shared
    // actionOpenSeizures forwarded further down.
    return new ActionOnlyNavDirections(R.id.action_open_profile_seizures);
  }

  @NonNull
  public static NavDirections actionViewConnectionDetails() {
    return new ActionOnlyNavDirections(R.id.action_view_connection_details);
  }

  @NonNull
  public static NavDirections actionShowDataSharing() {
    return new ActionOnlyNavDirections(R.id.action_show_data_sharing);
  }

  @NonNull
  public static NavDirections actionShowQuestionnaireList() {
    return new ActionOnlyNavDirections(R.id.action_show_questionnaire_list);
  }

  @NonNull
  public static NavDirections actionShowAppointments() {
    return new ActionOnlyNavDirections(R.id.action_show_appointments);
  }

  @NonNull
  public static NavDirections actionShowSettings() {
    return new ActionOnlyNavDirections(R.id.action_show_settings);
  }

  /**
   * From here to the end every factory delegates to MobileNavigationDirections, so these actions
   * match those offered by the other screens that use the shared set.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * Keeps the specific nested return type so callers can use its members before navigating.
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
   * doses and time must be non-null, while medications may be null; all three are passed on
   * unchanged.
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
   * The recording GUID and deviceFinished flag are forwarded as received, with no checks here.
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
