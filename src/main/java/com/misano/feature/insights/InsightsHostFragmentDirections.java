/*
 * Offers the insights host screen static factories for navigation actions, each returning the
 * matching global action from MobileNavigationDirections unchanged. Actions without arguments come
 * back as plain NavDirections or as their own action types. The medication and recording actions
 * take arguments and forward them in the same order. The class keeps no state.
 */
package com.misano.feature.insights;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class InsightsHostFragmentDirections {
  /**
   * The class serves only through its static methods, so the constructor is private and the class
   * is never instantiated.
   */
  private InsightsHostFragmentDirections() {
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

  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] ids, @NonNull String[] names, @NonNull String legalDisclaimer) {
    // ids, names and legalDisclaimer are marked non-null and handed over as given; this class
    // checks nothing about them, such as whether ids and names match in length.
    return MobileNavigationDirections.actionStartMedicationLogging(ids, names, legalDisclaimer);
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
      @NonNull String recordingId, boolean isVideo) {
    // recordingId and isVideo go straight through to the global action.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, isVideo);
  }

  @NonNull
  public static NavDirections actionOpenSeizures() {
    // Returns the global action itself, so navigating with it behaves the same as from any screen
    // that uses MobileNavigationDirections.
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
