/*
 * Lists the navigation actions reachable from the full-screen interests view; each factory
 * forwards to MobileNavigationDirections and returns its result unchanged. The class holds no
 * state and defines no action of its own, and its private constructor blocks instances. Callers
 * use it so this screen reaches shared actions through a single class named for it.
 */
package com.misano.epsy.ui.fragment.main.profile.about;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class InterestsFragmentFullscreenDirections {
  private InterestsFragmentFullscreenDirections() {
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // Returns the shared NavDirections object itself, so its action id and arguments come entirely
    // from MobileNavigationDirections.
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
      @Nullable String[] activeMedIds, @Nullable String[] medNames, @NonNull String source) {
    // The medication ids, names and source are passed along as given; null arrays are allowed by
    // the annotations, and the source must not be null.
    return MobileNavigationDirections.actionStartMedicationLogging(activeMedIds, medNames, source);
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
      @NonNull String recordingId, boolean createdSuccessfully) {
    // The recording id and success flag are forwarded in order; any default or check belongs to
    // the shared factory.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, createdSuccessfully);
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
    // Like the other no-argument factories, it creates a fresh shared action on each call.
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
