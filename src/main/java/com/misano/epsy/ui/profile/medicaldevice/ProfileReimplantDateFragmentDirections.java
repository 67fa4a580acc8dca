/*
 * Supplies NavDirections for one screen: a local action that carries only an action id, plus
 * shared actions that simply call the matching MobileNavigationDirections methods. A caller picks
 * a factory method and passes its result to a NavController. The class keeps no fields and no
 * instance state, so its methods are independent and can be called in any order.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileReimplantDateFragmentDirections {
  /**
   * The constructor is private, so this class only groups static factories.
   */
  private ProfileReimplantDateFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReimplantedDateFragmentToDeviceModelFragment() {
    // This action has no arguments. ActionOnlyNavDirections wraps the id and returns an empty
    // Bundle when the arguments are requested.
    return new ActionOnlyNavDirections(R.id.action_reimplantedDateFragment_to_deviceModelFragment);
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // Each method below returns whatever the shared MobileNavigationDirections method returns, so
    // any change in that method's arguments or return type applies here too.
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

  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      String[] medicationIds, String[] medicationNames, @NonNull String medicationSource) {
    // The two arrays have no annotation and pass through unchecked; medicationSource is marked
    // non-null.
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, medicationNames, medicationSource);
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
      @NonNull String seizureId, boolean fromRecording) {
    // The seizure id is annotated non-null and forwarded together with the recording flag.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(seizureId, fromRecording);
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
