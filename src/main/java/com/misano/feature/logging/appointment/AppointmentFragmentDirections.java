/*
 * Static navigation factories for the appointment screen, each delegating to the global action of
 * the same name in MobileNavigationDirections and returning its result as is. Most take no
 * arguments. Medication logging takes ids, names and a legal disclaimer, and seizure logging from
 * a recording takes an ID and a video flag, all forwarded unchanged. The class holds no state, so
 * calls can come in any order.
 */
package com.misano.feature.logging.appointment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class AppointmentFragmentDirections {
  /**
   * Only the static methods are meant for use, so the constructor stays private.
   */
  private AppointmentFragmentDirections() {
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
    // Arguments pass through in the order ids, names, legalDisclaimer; keeping that order matters
    // because ids and names share a type, so a swap would still compile.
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
    // Forwards recordingId and isVideo unchanged, and this class adds no validation.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, isVideo);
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
    // Like every method here, this only returns the global action, so changing where it leads
    // means changing MobileNavigationDirections, not this class.
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
