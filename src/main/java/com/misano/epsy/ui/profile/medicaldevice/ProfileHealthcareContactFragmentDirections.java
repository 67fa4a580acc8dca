/*
 * Supplies the navigation actions for the healthcare contact step of the device profile flow. One
 * factory wraps this screen's action toward the device card destination in
 * ActionOnlyNavDirections, and the rest delegate to MobileNavigationDirections so the app-wide
 * actions are reachable under this class too. No state is kept, so calls need no particular order.
 * Any returned action id must exist in the navigation graph for the destination in use when it is
 * navigated, or NavController.navigate rejects it.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

public class ProfileHealthcareContactFragmentDirections {
    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private ProfileHealthcareContactFragmentDirections() {
    }

    /**
     * This is the only action local to this screen; it takes no arguments, so the returned
     * object's Bundle is empty.
     */
    @NonNull
    public static NavDirections actionHealthcareContactFragmentToDeviceCardFragment() {
        return new ActionOnlyNavDirections(R.id.action_healthcareContactFragment_to_deviceCardFragment);
    }

    /**
     * The forwarded global actions start here. Each body calls the matching
     * MobileNavigationDirections method, so if one is renamed or removed there, this class no
     * longer compiles until it is updated to match.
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
     * The taken and skipped arrays are passed by reference with no copying or validation here. A
     * null source is allowed by the annotation and is forwarded as null.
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
     * Both arguments go straight through to the global factory in the same order.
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
     * Like the rest of the delegates, this returns whatever NavDirections
     * MobileNavigationDirections produces.
     */
    @NonNull
    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }
}
