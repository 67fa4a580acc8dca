/*
 * Provides the navigation actions that lead away from the medication event details screen, as
 * static factory methods that hold no state. The edit-medication action is built here from its own
 * action id. Each other method forwards to the method of the same name in
 * MobileNavigationDirections and returns that result, so the ids and arguments of those actions
 * are defined there. Callers hand the returned directions to a navigation controller.
 */
package com.misano.epsy.ui.fragment.main.timeline.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.MobileNavigationDirections.ActionStartAppointment;
import com.misano.epsy.MobileNavigationDirections.ActionStartAuraLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartJournalLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartMedicationLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLoggingFromRecording;
import com.misano.epsy.MobileNavigationDirections.ActionStartSideEffectLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleDeviceDoseLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleMedDoseLogging;
import com.misano.epsy.R;

public class MedicationEventDetailsFragmentDirections {
  /**
   * The private constructor blocks instances, because every member is static.
   */
  private MedicationEventDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMedication() {
    // ActionOnlyNavDirections carries only the action id and an empty argument set. Values for the
    // edit screen therefore have to go by another route, such as the bundle the details fragment
    // passes with this id.
    return new ActionOnlyNavDirections(R.id.action_edit_medication);
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medEventIds, @NonNull String[] medIds, @NonNull String timelineEventId) {
    // All three arguments are passed through in the same order and are marked non-null. A caller
    // logging several medication events supplies matching event and medication id arrays plus the
    // timeline event id.
    return MobileNavigationDirections.actionStartMedicationLogging(medEventIds, medIds, timelineEventId);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  @NonNull
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @Nullable String filePath, boolean random) {
    // The file path may be null, while the boolean flag is always passed through unchanged.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(filePath, random);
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
    // This action takes no arguments, like the other plain NavDirections methods here.
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
