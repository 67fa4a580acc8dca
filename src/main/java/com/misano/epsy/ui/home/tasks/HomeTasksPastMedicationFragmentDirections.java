/*
 * Supplies the navigation actions that can be started from the past-medication tasks screen. Each
 * static method forwards straight to the matching method of MobileNavigationDirections and returns
 * its result unchanged, so the actions and their argument handling are defined there. The class
 * keeps no state, and the methods can be called in any order. Actions with arguments come back as
 * typed objects; those without come back as plain NavDirections.
 */
package com.misano.epsy.ui.home.tasks;

import androidx.annotation.NonNull;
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

public class HomeTasksPastMedicationFragmentDirections {
  /**
   * The private constructor keeps the class from being created, since it holds only static factory
   * methods.
   */
  private HomeTasksPastMedicationFragmentDirections() {
  }

  /**
   * The return type is the bare NavDirections interface, so callers get no setters and can only
   * read the action id and arguments.
   */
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

  /**
   * Both arrays and the task id are passed through in the same order. Any null check or array
   * copying is whatever MobileNavigationDirections does.
   */
  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] activeIngredientIds, @NonNull String[] activeIngredientNames,
      @NonNull String taskId) {
    return MobileNavigationDirections.actionStartMedicationLogging(activeIngredientIds, activeIngredientNames, taskId);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  /**
   * videoId and the important flag are forwarded as given. Settings made later go on the returned
   * ActionStartSeizureLoggingFromRecording object.
   */
  @NonNull
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String videoId, boolean important) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(videoId, important);
  }

  @NonNull
  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  @NonNull
  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  /**
   * Like the other shared actions here, this delegates, so changing the target destination means
   * changing MobileNavigationDirections rather than this class.
   */
  @NonNull
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
