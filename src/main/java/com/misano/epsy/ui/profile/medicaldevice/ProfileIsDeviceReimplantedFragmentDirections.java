/*
 * Defines where the reimplanted-device question screen can navigate next. Two local factories
 * build ActionOnlyNavDirections toward either the device model destination or the reimplanted date
 * destination, and the calling code chooses which one based on the answer. The remaining methods
 * forward to MobileNavigationDirections for the app-wide actions. Nothing is cached or shared
 * between calls. Each returned action id must match an action defined for the current destination
 * in the navigation graph, or NavController.navigate throws.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileIsDeviceReimplantedFragmentDirections {
    /**
     * This constructor is never called; the class exists only for its static factories.
     */
    private ProfileIsDeviceReimplantedFragmentDirections() {
    }

    /**
     * This branch skips straight to the device model step. It carries no arguments, so
     * getArguments on the result is an empty Bundle.
     */
    @NonNull
    public static NavDirections actionIsReimplantedDeviceFragmentToDeviceModelFragment() {
        return new ActionOnlyNavDirections(R.id.action_IsReimplantedDeviceFragment_to_deviceModelFragment);
    }

    /**
     * This is the other branch, toward the reimplanted date step. It has the same argument-free
     * shape and differs only in the action id.
     */
    @NonNull
    public static NavDirections actionIsReimplantedDeviceFragmentToReimplantedDateFragment() {
        return new ActionOnlyNavDirections(R.id.action_IsReimplantedDeviceFragment_to_reimplantedDateFragment);
    }

    /**
     * The shared app-wide actions begin here. Each method is a single forwarding call whose return
     * type mirrors MobileNavigationDirections.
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
     * The taken and skipped arrays are not copied, so the caller's arrays are the ones handed on;
     * source may be null.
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
     * recordingUri and startLoggingImmediatelyAfter are forwarded in the order received, with no
     * checks here.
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
     * Like every delegate in the class, this holds no logic of its own.
     */
    @NonNull
    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }
}
