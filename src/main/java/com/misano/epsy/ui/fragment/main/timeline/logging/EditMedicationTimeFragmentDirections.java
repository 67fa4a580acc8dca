/*
 * Exposes the navigation actions reachable from the medication time editor, each as a static
 * method that forwards to the matching MobileNavigationDirections method with the same arguments.
 * The class holds no state and cannot be instantiated, so it is used only through these static
 * methods.
 */
package com.misano.epsy.ui.fragment.main.timeline.logging;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;

public class EditMedicationTimeFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factory methods.
   */
  private EditMedicationTimeFragmentDirections() {
  }

  /**
   * Declared with the plain NavDirections type rather than a specific action class, as are the
   * three argument-free methods at the end of the class.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  /**
   * @see MobileNavigationDirections#actionStartSeizureLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging() {
    // Returns MobileNavigationDirections' own ActionStartSeizureLogging type, so callers keep its
    // type-specific members; the other typed methods follow the same pattern.
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartSideEffectLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartJournalLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartAuraLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartAppointment()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * @see MobileNavigationDirections#actionStartMedicationLogging(String[], String[], String)
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medicationIds, @NonNull String[] medicationNames,
      @NonNull String startingMedicationName) {
    // Passes the two arrays and the starting name through unchanged and in the same order; all
    // three are marked non-null, so null must not be supplied.
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, medicationNames, startingMedicationName);
  }

  /**
   * @see MobileNavigationDirections#actionStartSingleMedDoseLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartSingleDeviceDoseLogging()
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  /**
   * @see MobileNavigationDirections#actionStartSeizureLoggingFromRecording(String, boolean)
   */
  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String recordingId, boolean forIndividualSeizure) {
    // Forwards the recording id and the individual-seizure flag exactly as given.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, forIndividualSeizure);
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
    // Takes no arguments and forwards directly, like actionOpenSeizures and actionRecordVideo
    // above.
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
