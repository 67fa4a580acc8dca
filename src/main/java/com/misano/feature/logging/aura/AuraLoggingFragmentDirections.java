/*
 * Provides the aura logging screen with static factories for navigation actions. Each one forwards
 * its arguments unchanged to the matching method of MobileNavigationDirections and returns that
 * object. No state is kept, so the methods can be called in any order and any number of times.
 * Return types follow the delegate: some are plain NavDirections, and others are the nested action
 * types that MobileNavigationDirections declares.
 */
package com.misano.feature.logging.aura;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class AuraLoggingFragmentDirections {
  /**
   * The constructor is private, so no instance can be made outside the class; every member is
   * static.
   */
  private AuraLoggingFragmentDirections() {
  }

  /**
   * Returns the NavDirections interface type; the NonNull annotation promises a non-null result
   * that only the delegate can ensure.
   */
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

  /**
   * Passes ids, names and type through in that order. This method checks none of them, so null or
   * mismatched arrays reach the delegate as given.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      String[] ids, String[] names, String type) {
    return MobileNavigationDirections.actionStartMedicationLogging(ids, names, type);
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
   * src may be null per its annotation, and it goes through with isRecentVideo unchanged.
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @Nullable String src, boolean isRecentVideo) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(src, isRecentVideo);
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
