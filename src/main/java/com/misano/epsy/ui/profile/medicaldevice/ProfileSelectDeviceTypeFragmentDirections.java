/*
 * Produces NavDirections for one screen that branches three ways. Each of three local actions
 * wraps its own action id in an ActionOnlyNavDirections with no arguments, and the caller chooses
 * which one to pass to a NavController. The remaining methods forward to
 * MobileNavigationDirections, so the shared actions work from this screen the same way they work
 * elsewhere. No state is held, and the methods can be called in any order.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileSelectDeviceTypeFragmentDirections {
  /**
   * A private constructor keeps this a holder of static methods only.
   */
  private ProfileSelectDeviceTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectMedicalDeviceFragmentToImplantDateFragment() {
    // This is the first of three argument-free local actions. Each one differs only in the id it
    // wraps, so choosing the wrong factory sends the user to a different destination and no error
    // is raised.
    return new ActionOnlyNavDirections(R.id.action_selectMedicalDeviceFragment_to_implantDateFragment);
  }

  @NonNull
  public static NavDirections actionSelectMedicalDeviceFragmentToProfileDeviceVnsIntroFragment() {
    // It wraps a separate action id with no arguments.
    return new ActionOnlyNavDirections(R.id.action_selectMedicalDeviceFragment_to_profileDeviceVnsIntroFragment);
  }

  @NonNull
  public static NavDirections actionSelectMedicalDeviceFragmentToProfileOtherTypeFragment() {
    // It wraps the third action id, again with no arguments.
    return new ActionOnlyNavDirections(R.id.action_selectMedicalDeviceFragment_to_profileOtherTypeFragment);
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // The shared actions from here on return exactly what MobileNavigationDirections returns for
    // the same call.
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
    // Both arrays pass through with no annotation or check, while medicationSource is marked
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
    // seizureId is annotated non-null, and fromRecording is forwarded as given.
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
