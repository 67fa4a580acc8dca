/*
 * Builds NavDirections objects for one screen: a single local action that carries only a fixed
 * action id, and a set of shared actions passed on unchanged to MobileNavigationDirections. A
 * caller picks a factory method and hands the result to a NavController to move between
 * destinations. The class holds no state, and its methods do not depend on each other, so they can
 * be called in any order.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileOtherTypeFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the static factory methods are the only way
   * to use this class.
   */
  private ProfileOtherTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileOtherTypeFragmentToImplantDateFragment() {
    // ActionOnlyNavDirections carries just this action id and an empty argument Bundle, so the
    // target screen receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_profileOtherTypeFragment_to_implantDateFragment);
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // Delegating to MobileNavigationDirections lets this screen offer the shared action without
    // holding its own copy of the id or arguments.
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
    // The three values go to the delegate as they are. Only medicationSource is annotated
    // non-null; the arrays carry no annotation here, so any null check on them is left to the
    // delegate.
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
    // The seizureId is annotated non-null, and the fromRecording flag is forwarded as given.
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
