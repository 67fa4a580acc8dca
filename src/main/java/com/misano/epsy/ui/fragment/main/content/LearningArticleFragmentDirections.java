/*
 * Exposes the navigation actions reachable from the learning article screen. Every method forwards
 * to the same-named factory on MobileNavigationDirections, so action ids, argument handling and
 * defaults are decided there, not here. The private constructor leaves the class as a holder of
 * static methods. Some methods return the typed action classes of MobileNavigationDirections, and
 * the others return plain NavDirections.
 */
package com.misano.epsy.ui.fragment.main.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class LearningArticleFragmentDirections {
  /**
   * Never instantiated; all members are static.
   */
  private LearningArticleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // This is a separate factory from actionOpenSeizures below, and each maps to its own
    // MobileNavigationDirections method.
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging(
      ) {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging(
      ) {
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
      @NonNull String[] medicationIdArray, @NonNull String[] medicationNameArray,
      @NonNull String originLocation) {
    // Both arrays and originLocation are passed through unchanged and in the same order.
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIdArray, medicationNameArray, originLocation);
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
      @Nullable String videoPath, boolean deleteVideoOnUserGoBack) {
    // videoPath may be null; it and the flag are forwarded unchanged.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(videoPath, deleteVideoOnUserGoBack);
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
