/*
 * Gives the video recording screen its navigation actions as static methods. Each method forwards
 * to the factory of the same name in MobileNavigationDirections and returns that result unchanged.
 * Arguments, such as medication id arrays or a recording path, are passed straight through. Any
 * checks or storage of those arguments happen in the called factory. The private constructor means
 * the class is used only through its static methods.
 */
package com.misano.epsy.ui.main;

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

public class RecordVideoFragmentDirections {
  private RecordVideoFragmentDirections() {
  }

  /**
   * The return type is plain NavDirections, so callers can read only the action id and argument
   * Bundle, with no typed setters.
   */
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  public static ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  public static ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  public static ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * medIds, medIdInstances and requestCode are handed over as received. Null handling and array
   * storage depend on MobileNavigationDirections.
   */
  public static ActionStartMedicationLogging actionStartMedicationLogging(String[] medIds,
      String[] medIdInstances, String requestCode) {
    return MobileNavigationDirections.actionStartMedicationLogging(medIds, medIdInstances, requestCode);
  }

  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  /**
   * The recording path and the screenRecordClosed flag are forwarded without change. This lets the
   * seizure logging destination receive both values.
   */
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      String path, boolean screenRecordClosed) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(path, screenRecordClosed);
  }

  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  /**
   * Like the other argument-free actions here, this returns whatever MobileNavigationDirections
   * builds, typed only as NavDirections.
   */
  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }
}
