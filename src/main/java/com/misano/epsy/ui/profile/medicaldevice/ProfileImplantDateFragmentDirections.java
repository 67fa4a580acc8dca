/*
 * Holds the navigation actions for the implant date step of the device profile flow. Its single
 * local factory wraps the action toward the reimplanted device destination in
 * ActionOnlyNavDirections. Every other method hands off to MobileNavigationDirections and returns
 * its result, giving this screen access to the shared app-wide actions. The class keeps no fields,
 * so no call depends on an earlier one. Each action id still has to be reachable from the current
 * destination in the navigation graph when navigate is called.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileImplantDateFragmentDirections {
    /**
     * The constructor is private because every member is static.
     */
    private ProfileImplantDateFragmentDirections() {
    }

    /**
     * This is the next step after the implant date. No arguments are attached, so the destination
     * reads nothing from its Bundle on this route.
     */
    @NonNull
    public static NavDirections actionImplantDateFragmentToReimplantedDeviceFragment() {
        return new ActionOnlyNavDirections(R.id.action_implantDateFragment_to_reimplantedDeviceFragment);
    }

    /**
     * Every method below delegates to the MobileNavigationDirections factory of the same name, so
     * a change to a global action only has to be made in that class.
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
     * The medication lists and the source tag are forwarded unchanged; only the annotations, not
     * code here, describe which of them may be null.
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
     * The URI string and the flag keep their order when forwarded.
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
     * This is the last delegate; it takes no arguments and returns the global action object
     * unchanged.
     */
    @NonNull
    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }
}
