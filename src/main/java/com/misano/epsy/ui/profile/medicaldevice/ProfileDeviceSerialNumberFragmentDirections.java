/*
 * Lists the navigation actions open to the device serial number screen. Every method but the last
 * forwards to the factory of the same name on MobileNavigationDirections and returns its result
 * unchanged, so the shared logging, recording and medication actions work here as elsewhere. The
 * last method is this screen's own step, toward the lead screen, built as an
 * ActionOnlyNavDirections holding its action id and an empty argument Bundle. The class has a
 * private constructor and only static methods, so it keeps no state.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileDeviceSerialNumberFragmentDirections {
  private ProfileDeviceSerialNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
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

  /**
   * Both arrays and the optional label go through by reference in the same order; their lengths
   * and contents are not checked here.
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

  /**
   * No arguments travel with this step, so a serial number entered here is not passed to the lead
   * screen by the action itself.
   */
  @NonNull
  public static NavDirections actionDeviceSerialNumberFragmentToDeviceLeadFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceSerialNumberFragment_to_deviceLeadFragment);
  }
}
