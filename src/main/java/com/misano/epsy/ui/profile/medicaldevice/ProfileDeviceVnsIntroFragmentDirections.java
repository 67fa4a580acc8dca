/*
 * Exposes the navigation actions that one screen of the medical device profile flow can take, as
 * static factories returning NavDirections objects, which pair an action id with an argument
 * Bundle for NavController.navigate. Two factories wrap this screen's own action ids in
 * ActionOnlyNavDirections. All the others forward to MobileNavigationDirections, so the screen can
 * also fire the app-wide actions through one class. Nothing is stored, so the methods can be
 * called in any order. The navigation library's rule still applies: the action id must be defined
 * for the current destination in the graph, or navigate throws IllegalArgumentException.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileDeviceVnsIntroFragmentDirections {
    /**
     * Private so the class is never instantiated; it serves only as a holder for the static
     * factories below.
     */
    private ProfileDeviceVnsIntroFragmentDirections() {
    }

    /**
     * ActionOnlyNavDirections carries just the action id and hands back an empty Bundle, so the
     * implant date target receives no arguments; each call builds a fresh instance.
     */
    @NonNull
    public static NavDirections actionProfileDeviceVnsIntroFragmentToImplantDateFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileDeviceVnsIntroFragment_to_implantDateFragment);
    }

    /**
     * The second exit from this screen, toward the remind-later destination; it has the same shape
     * as the factory above and differs only in the resource id.
     */
    @NonNull
    public static NavDirections actionProfileDeviceVnsIntroFragmentToProfileDeviceRemindLaterFragment() {
        return new ActionOnlyNavDirections(R.id.action_profileDeviceVnsIntroFragment_to_profileDeviceRemindLaterFragment);
    }

    /**
     * From here to the end, every method makes a single call to the MobileNavigationDirections
     * method of the same name and returns its result unchanged, so the return types and behaviour
     * come from that class.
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
     * The arrays and the optional source string pass through untouched and in the same order; this
     * method does no null or content checks of its own.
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
     * The recording URI and the immediate-start flag are forwarded exactly as given.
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

    @NonNull
    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }
}
