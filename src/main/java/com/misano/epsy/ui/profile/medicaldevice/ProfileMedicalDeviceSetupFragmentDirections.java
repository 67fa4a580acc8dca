/*
 * Collects the navigation actions for the medical device setup screen, which can jump to each
 * individual step of the device profile flow. Six argument-free steps use ActionOnlyNavDirections.
 * The photo step needs a photoUri, so it uses the nested ActionDeviceSetupToChosePhotoFragment:
 * that class stores the value in a map, writes it into a Bundle under the key "photoUri" when
 * asked, and defines value equality over the URI and action id. The remaining methods forward to
 * MobileNavigationDirections. Only the nested object holds state, and that state can be changed
 * after creation through setPhotoUri.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileMedicalDeviceSetupFragmentDirections {
    /**
     * This private constructor keeps the outer class from being instantiated.
     */
    private ProfileMedicalDeviceSetupFragmentDirections() {
    }

    /**
     * Each of these six factories returns a fresh ActionOnlyNavDirections with an empty argument
     * Bundle. Together they let setup open any single step of the flow directly.
     */
    @NonNull
    public static NavDirections actionDeviceSetupToImplantDateFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_implantDateFragment);
    }

    @NonNull
    public static NavDirections actionDeviceSetupToIsReimplantedDeviceFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_IsReimplantedDeviceFragment);
    }

    @NonNull
    public static NavDirections actionDeviceSetupToDeviceModelFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_deviceModelFragment);
    }

    @NonNull
    public static NavDirections actionDeviceSetupToDeviceSerialNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_deviceSerialNumberFragment);
    }

    @NonNull
    public static NavDirections actionDeviceSetupToDeviceLeadFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_deviceLeadFragment);
    }

    @NonNull
    public static NavDirections actionDeviceSetupToHealthcareContactFragment() {
        return new ActionOnlyNavDirections(R.id.action_device_setup_to_healthcareContactFragment);
    }

    /**
     * The one local action that needs an argument: photoUri is stored at construction, so the
     * Bundle built later always contains it.
     */
    @NonNull
    public static ActionDeviceSetupToChosePhotoFragment actionDeviceSetupToChosePhotoFragment(
            @NonNull String photoUri) {
        return new ActionDeviceSetupToChosePhotoFragment(photoUri);
    }

    /**
     * Global actions follow; each one forwards to MobileNavigationDirections and returns the
     * result unchanged.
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
     * The arrays and the optional source are passed on by reference without checks.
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
     * The recording URI and the flag keep their order.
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

    /**
     * This direction carries a value. The action id is fixed, and photoUri lives in the map until
     * getArguments copies it into a Bundle for the navigation library.
     */
    public static class ActionDeviceSetupToChosePhotoFragment implements NavDirections {
        /**
         * The map is raw-typed, so reads cast back to String. Only String values are ever put into
         * it, so the casts match what was stored.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the outer factory method, which guarantees that the
         * key is present from the start.
         */
        private ActionDeviceSetupToChosePhotoFragment(@NonNull String photoUri) {
            this.arguments.put("photoUri", photoUri);
        }
        /**
         * Replaces the stored URI and returns the same instance so calls can be chained. Because
         * it modifies the object in place, a direction object that has already been passed
         * elsewhere changes too.
         */
        @NonNull
        public ProfileMedicalDeviceSetupFragmentDirections.ActionDeviceSetupToChosePhotoFragment setPhotoUri(@NonNull String photoUri) {
            this.arguments.put("photoUri", photoUri);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing the returned Bundle does not affect
            // this object.
            Bundle __outBundle = new Bundle();
            // The key check keeps a missing entry out of the Bundle. The constructor always adds
            // the key, so through the shown paths it is present.
            if (arguments.containsKey("photoUri")) {
                String photoUri = (String) arguments.get("photoUri");
                __outBundle.putString("photoUri", photoUri);
            }
            return __outBundle;
        }

        /**
         * The id is a constant, so two instances can differ only in photoUri.
         */
        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_device_setup_to_chosePhotoFragment;
        }

        /**
         * This reads the map directly and returns whatever setPhotoUri or the constructor last
         * stored.
         */
        @NonNull
        public String getPhotoUri() {
            return (String) arguments.get("photoUri");
        }

        /**
         * Two directions are equal when they have the same concrete class, agree on whether the
         * key is present, hold equal URIs, and have the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ProfileMedicalDeviceSetupFragmentDirections.ActionDeviceSetupToChosePhotoFragment that = (ProfileMedicalDeviceSetupFragmentDirections.ActionDeviceSetupToChosePhotoFragment) object;
            // Checking whether the key is present comes first, so that an absent key and a stored
            // null are not treated as the same state.
            if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
                return false;
            }
            // This is a null-safe comparison: both null counts as equal, and otherwise
            // String.equals decides.
            if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
                return false;
            }
            // This always passes, because both sides return the same constant. It is kept so the
            // comparison matches hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a URI whose hash is h and an action id a, the result is 31 × (31 + h) + a. For
            // example, h = 2 and a = 5 give 33 × 31 + 5 = 1028. A null URI contributes 0, giving
            // 961 + a.
            result = 31 * result + (getPhotoUri() != null ? getPhotoUri().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // This produces text such as
            // ActionDeviceSetupToChosePhotoFragment(actionId=5){photoUri=x}, which is useful in
            // logs when checking which URI was sent.
            return "ActionDeviceSetupToChosePhotoFragment(actionId=" + getActionId() + "){"
                    + "photoUri=" + getPhotoUri()
                    + "}";
        }
    }
}
