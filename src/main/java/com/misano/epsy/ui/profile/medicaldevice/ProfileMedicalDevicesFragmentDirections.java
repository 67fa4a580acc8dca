/*
 * Lists the navigation actions for the screen that shows the user's medical devices. Two local
 * factories build ActionOnlyNavDirections, one toward choosing a device and one toward the device
 * setup screen. The other methods forward unchanged to MobileNavigationDirections for the app-wide
 * actions. No state is held, so calls can be made in any order. Whichever action is returned, its
 * id must be defined for the current destination in the navigation graph, or
 * NavController.navigate throws IllegalArgumentException.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileMedicalDevicesFragmentDirections {
    /**
     * The constructor is private; callers use only the static factories.
     */
    private ProfileMedicalDevicesFragmentDirections() {
    }

    /**
     * This opens device selection with no arguments attached, so the returned Bundle is empty.
     */
    @NonNull
    public static NavDirections actionMedicalDevicesFragmentToSelectMedicalDeviceFragment() {
        return new ActionOnlyNavDirections(R.id.action_medicalDevicesFragment_to_selectMedicalDeviceFragment);
    }

    /**
     * This goes straight to device setup, again without arguments; only the action id differs from
     * the factory above.
     */
    @NonNull
    public static NavDirections actionMedicalDevicesFragmentToMedicalDeviceSetupFragment() {
        return new ActionOnlyNavDirections(R.id.action_medicalDevicesFragment_to_medicalDeviceSetupFragment);
    }

    /**
     * The remaining methods are one-line delegates to MobileNavigationDirections, with matching
     * names, parameters and return types.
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
    public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging() {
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

    /**
     * The taken and skipped arrays go through by reference and unchecked; source may be null.
     */
    @NonNull
    public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
            @NonNull String[] taken, @NonNull String[] skipped, @Nullable String source) {
        return MobileNavigationDirections.actionStartMedicationLogging(taken, skipped, source);
    }

    @NonNull
    public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
        return MobileNavigationDirections.actionStartSingleMedDoseLogging();
    }

    @NonNull
    public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
        return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
    }

    /**
     * The recording URI and the immediate-start flag are forwarded as received.
     */
    @NonNull
    public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
            @NonNull String recordingUri, boolean startLoggingImmediatelyAfter) {
        return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingUri, startLoggingImmediatelyAfter);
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
     * This is the last delegate, and like the others it adds no logic.
     */
    @NonNull
    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }
}
