/*
 * Lists the navigation actions open to the device card screen: the app-wide ones are forwarded
 * unchanged to the same-named factories on MobileNavigationDirections, and two are local. The step
 * to the setup screen is a plain ActionOnlyNavDirections with no arguments. The step to the
 * photo-choosing screen uses the nested ActionDeviceCardFragmentToChosePhotoFragment, which keeps
 * a photoUri in a private map and writes it into the Bundle returned by getArguments. That key is
 * the same one ProfileChoosePhotoFragmentArgs requires in fromBundle, so the two names have to
 * stay in step.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileDeviceCardFragmentDirections {
  private ProfileDeviceCardFragmentDirections() {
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
      @NonNull String[] medicationIds, @NonNull String[] schedules,
       @Nullable String actionLabel) {
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, schedules, actionLabel);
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
      @NonNull String recordedFilePath, boolean recordedVideo) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordedFilePath, recordedVideo);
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

  /**
   * The URI is required up front, so every action built here already holds the photoUri key that
   * getArguments writes.
   */
  @NonNull
  public static ActionDeviceCardFragmentToChosePhotoFragment actionDeviceCardFragmentToChosePhotoFragment(
      @NonNull String photoUri) {
    return new ActionDeviceCardFragmentToChosePhotoFragment(photoUri);
  }

  @NonNull
  public static NavDirections actionDeviceCardFragmentToMedicalDeviceSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceCardFragment_to_medicalDeviceSetupFragment);
  }

  /**
   * Carries a fixed action id plus one mutable argument; unlike ActionOnlyNavDirections, it builds
   * its Bundle from the map each time getArguments is called.
   */
  public static class ActionDeviceCardFragmentToChosePhotoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionDeviceCardFragmentToChosePhotoFragment, which
     * supplies the required URI.
     */
    @SuppressWarnings("unchecked")
    private ActionDeviceCardFragmentToChosePhotoFragment(@NonNull String photoUri) {
      this.arguments.put("photoUri", photoUri);
    }

    /**
     * Overwrites the stored URI in place and returns the same object so calls can be chained;
     * equals and hashCode then reflect the new value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDeviceCardFragmentToChosePhotoFragment setPhotoUri(@NonNull String photoUri) {
      this.arguments.put("photoUri", photoUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so editing the returned Bundle does not change the
      // stored URI.
      Bundle __result = new Bundle();
      if (arguments.containsKey("photoUri")) {
        String photoUri = (String) arguments.get("photoUri");
        __result.putString("photoUri", photoUri);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The navigation component looks this id up in the graph to find the destination.
      return R.id.action_deviceCardFragment_to_chosePhotoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUri() {
      return (String) arguments.get("photoUri");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDeviceCardFragmentToChosePhotoFragment that = (ActionDeviceCardFragmentToChosePhotoFragment) object;
      // Key presence is compared before the value, so a missing key and a key mapped to null are
      // not treated as equal.
      if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
        return false;
      }
      if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhotoUri() != null ? getPhotoUri().hashCode() : 0);
      // Mixes in the URI hash, then the action id, with the multiplier 31: a null URI gives 31, so
      // the result is 31*31 + actionId = 961 + actionId, wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Puts the numeric action id and the URI into the text, so log output shows which transition
      // and which photo were built.
      return "ActionDeviceCardFragmentToChosePhotoFragment(actionId=" + getActionId() + "){"
          + "photoUri=" + getPhotoUri()
          + "}";
    }
  }
}
