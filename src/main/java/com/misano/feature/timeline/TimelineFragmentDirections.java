/*
 * Builds the NavDirections objects that the timeline screen passes to the Navigation component to
 * reach detail, logging, questionnaire and setup destinations. The static factories work in one of
 * three ways: they wrap a bare action id in ActionOnlyNavDirections, forward to
 * MobileNavigationDirections for app-wide actions, or construct one of the nested classes. Each
 * nested class keeps its arguments in a private map keyed by the names the destination reads. It
 * rejects null for required values in both its constructor and its setters, and getArguments
 * copies the map into a fresh Bundle. Instances stay mutable through chained setters until they
 * are handed to navigation. equals, hashCode and toString are built from the same getters.
 */
package com.misano.feature.timeline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types. The class-wide warning suppression also
 * covers the raw HashMap fields and casts in every nested class.
 */
@SuppressWarnings("ALL")
public class TimelineFragmentDirections {
    /**
     * Private, so the class is never instantiated; every direction comes from the static
     * factories.
     */
    private TimelineFragmentDirections() {
    }

    /**
     * The only factory with several arguments, and all four are required. The constructor checks
     * medicationIds, medicationTimeIds, medicationEventIds and timestamp in that order and throws
     * IllegalArgumentException at the first null. The arrays are stored by reference, so changing
     * one after this call changes what getArguments later writes.
     */
    public static ActionStartMedicationLogging actionStartMedicationLogging(
            @NonNull String[] medicationIds, @NonNull String[] medicationTimeIds,
            @NonNull String[] medicationEventIds, @NonNull String timestamp) {
        return new ActionStartMedicationLogging(medicationIds, medicationTimeIds, medicationEventIds, timestamp);
    }

    /**
     * This action takes no arguments, so ActionOnlyNavDirections is enough: it reports this action
     * id and an empty argument Bundle.
     */
    public static NavDirections actionSetupMedReminders() {
        return new ActionOnlyNavDirections(R.id.action_setup_med_reminders);
    }

    /**
     * Opens seizure details for one id. The returned object can still be retargeted with
     * setSeizureId before it is used.
     */
    public static ActionSeizureDetails actionSeizureDetails(@NonNull String seizureId) {
        return new ActionSeizureDetails(seizureId);
    }

    /**
     * Leaves openVideo unset, which the returned object reports and writes as true unless
     * setOpenVideo is called.
     */
    public static ActionSeizureDetailsVideo actionSeizureDetailsVideo(@NonNull String seizureId) {
        return new ActionSeizureDetailsVideo(seizureId);
    }

    /**
     * Medication details need no arguments, so only the action id is carried.
     */
    public static NavDirections actionShowMedicationDetails() {
        return new ActionOnlyNavDirections(R.id.action_show_medication_details);
    }

    /**
     * A null auraEventId makes the constructor throw, so no direction is returned.
     */
    public static ActionAuraDetails actionAuraDetails(@NonNull String auraEventId) {
        return new ActionAuraDetails(auraEventId);
    }

    /**
     * No arguments travel with this action; the destination gets an empty Bundle.
     */
    public static NavDirections actionShowOtherEventDetails() {
        return new ActionOnlyNavDirections(R.id.action_show_other_event_details);
    }

    /**
     * Wraps one required event id; null is rejected in the constructor with
     * IllegalArgumentException.
     */
    public static ActionSingleMedDoseDetails actionSingleMedDoseDetails(
            @NonNull String singleMedDoseEventId) {
        return new ActionSingleMedDoseDetails(singleMedDoseEventId);
    }

    /**
     * Same shape as the single med dose factory but with its own argument key and action id.
     */
    public static ActionSingleDeviceDoseDetails actionSingleDeviceDoseDetails(
            @NonNull String singleDeviceDoseEventId) {
        return new ActionSingleDeviceDoseDetails(singleDeviceDoseEventId);
    }

    /**
     * Wraps one required side effect event id; null throws IllegalArgumentException.
     */
    public static ActionSideEffectDetails actionSideEffectDetails(
            @NonNull String sideEffectEventId) {
        return new ActionSideEffectDetails(sideEffectEventId);
    }

    /**
     * Shares the appointmentId key with actionSplfAppointmentDetails but leads to a different
     * action id, so the two are never interchangeable.
     */
    public static ActionAppointmentDetails actionAppointmentDetails(@NonNull String appointmentId) {
        return new ActionAppointmentDetails(appointmentId);
    }

    /**
     * Same input as actionAppointmentDetails; only the action id, and thus the destination
     * reached, differs.
     */
    public static ActionSplfAppointmentDetails actionSplfAppointmentDetails(
            @NonNull String appointmentId) {
        return new ActionSplfAppointmentDetails(appointmentId);
    }

    /**
     * Wraps one required journal event id; null throws IllegalArgumentException.
     */
    public static ActionJournalDetails actionJournalDetails(@NonNull String journalEventId) {
        return new ActionJournalDetails(journalEventId);
    }

    /**
     * The parameter is called appointmentId, but the value travels under the key appointment_id,
     * so the destination must read that snake_case key.
     */
    public static ActionAddQuestionnaire actionAddQuestionnaire(@NonNull String appointmentId) {
        return new ActionAddQuestionnaire(appointmentId);
    }

    /**
     * The value is stored and sent under the key questionnaire_id rather than the camelCase
     * parameter name.
     */
    public static ActionEditQuestionnaire actionEditQuestionnaire(
            @NonNull String questionnaireId) {
        return new ActionEditQuestionnaire(questionnaireId);
    }

    /**
     * This and every factory below forward to MobileNavigationDirections, so their action ids and
     * arguments are defined there. This class only re-exposes those actions to the timeline
     * screen.
     */
    public static NavDirections actionFinishAndOpenSeizures() {
        return MobileNavigationDirections.actionFinishAndOpenSeizures();
    }

    /**
     * Returns the typed object from MobileNavigationDirections, so its setters stay available to
     * the caller.
     */
    public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging() {
        return MobileNavigationDirections.actionStartSeizureLogging();
    }

    public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging() {
        return MobileNavigationDirections.actionStartSideEffectLogging();
    }

    public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging() {
        return MobileNavigationDirections.actionStartJournalLogging();
    }

    public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
        return MobileNavigationDirections.actionStartAuraLogging();
    }

    public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment() {
        return MobileNavigationDirections.actionStartAppointment();
    }

    public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
        return MobileNavigationDirections.actionStartSingleMedDoseLogging();
    }

    public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
        return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
    }

    /**
     * Forwards seizureId and isDetail unchanged; this method itself performs no null check on
     * seizureId.
     */
    public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
            @NonNull String seizureId, boolean isDetail) {
        return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(seizureId, isDetail);
    }

    /**
     * The declared return type is plain NavDirections, so callers see only the action id and the
     * argument Bundle.
     */
    public static NavDirections actionOpenSeizures() {
        return MobileNavigationDirections.actionOpenSeizures();
    }

    public static NavDirections actionRecordVideo() {
        return MobileNavigationDirections.actionRecordVideo();
    }

    public static NavDirections actionStartCreateMedication() {
        return MobileNavigationDirections.actionStartCreateMedication();
    }


    /**
     * Direction to the medication logging destination carrying three string arrays and a timestamp
     * string. The values sit in a map until getArguments copies them into a Bundle, so setters can
     * adjust the object any number of times before it is used.
     */
    public static class ActionStartMedicationLogging implements NavDirections {
        /**
         * Raw map from argument key to value. Keys must match the names the destination reads, and
         * values here are String[] or String.
         */
        private final HashMap arguments = new HashMap();

        private ActionStartMedicationLogging(@NonNull String[] medicationIds,
                @NonNull String[] medicationTimeIds, @NonNull String[] medicationEventIds, @NonNull String timestamp) {
            if (medicationIds == null) {
                throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
            }
            // Each value is stored right after its own check. A throw on a later argument still
            // discards the whole object because the constructor never returns.
            this.arguments.put("medicationIds", medicationIds);
            if (medicationTimeIds == null) {
                throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("medicationTimeIds", medicationTimeIds);
            if (medicationEventIds == null) {
                throw new IllegalArgumentException("Argument \"medicationEventIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("medicationEventIds", medicationEventIds);
            if (timestamp == null) {
                throw new IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("timestamp", timestamp);
        }


        /**
         * Replaces the stored array and returns this, so several setters can be chained in one
         * expression. Null is rejected with the same message the constructor uses.
         */
        @NonNull
        public ActionStartMedicationLogging setMedicationIds(@NonNull String[] medicationIds) {
            if (medicationIds == null) {
                throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("medicationIds", medicationIds);
            return this;
        }


        /**
         * Overwrites the previous medicationTimeIds entry; the other arguments are untouched.
         */
        @NonNull
        public ActionStartMedicationLogging setMedicationTimeIds(
                @NonNull String[] medicationTimeIds) {
            if (medicationTimeIds == null) {
                throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("medicationTimeIds", medicationTimeIds);
            return this;
        }


        /**
         * Overwrites the previous medicationEventIds entry and returns this for chaining.
         */
        @NonNull
        public ActionStartMedicationLogging setMedicationEventIds(
                @NonNull String[] medicationEventIds) {
            if (medicationEventIds == null) {
                throw new IllegalArgumentException("Argument \"medicationEventIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("medicationEventIds", medicationEventIds);
            return this;
        }


        /**
         * Overwrites the timestamp string; a null value throws before the map is changed.
         */
        @NonNull
        public ActionStartMedicationLogging setTimestamp(@NonNull String timestamp) {
            if (timestamp == null) {
                throw new IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("timestamp", timestamp);
            return this;
        }

        /**
         * Builds a new Bundle on every call, so Bundles returned earlier are not updated by later
         * setters. The constructor always stores all four keys, so each branch below runs.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // String arrays go in with putStringArray, so the destination has to read them back as
            // string arrays.
            if (this.arguments.containsKey("medicationIds")) {
                __result.putStringArray("medicationIds",
                        (String[]) this.arguments.get("medicationIds"));
            }
            if (this.arguments.containsKey("medicationTimeIds")) {
                __result.putStringArray("medicationTimeIds",
                        (String[]) this.arguments.get("medicationTimeIds"));
            }
            if (this.arguments.containsKey("medicationEventIds")) {
                __result.putStringArray("medicationEventIds",
                        (String[]) this.arguments.get("medicationEventIds"));
            }
            // timestamp is the only plain string and is written with putString rather than
            // putStringArray.
            if (this.arguments.containsKey("timestamp")) {
                __result.putString("timestamp", (String) this.arguments.get("timestamp"));
            }
            return __result;
        }

        /**
         * The navigation action this direction triggers. The value is fixed for the class and also
         * feeds equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_start_medication_logging;
        }


        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getMedicationIds() {
            return (String[]) arguments.get("medicationIds");
        }


        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getMedicationTimeIds() {
            // Returns the same array object that was stored, not a copy.
            return (String[]) arguments.get("medicationTimeIds");
        }


        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getMedicationEventIds() {
            return (String[]) arguments.get("medicationEventIds");
        }


        /**
         * Casts to String; the setter only ever stores a String under this key.
         */
        @NonNull
        public String getTimestamp() {
            return (String) arguments.get("timestamp");
        }

        /**
         * Two directions are equal only if they have exactly the same runtime class, agree on the
         * presence and value of every argument, and share the action id. The checks run in
         * argument order and stop at the first mismatch.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionStartMedicationLogging that = (ActionStartMedicationLogging) object;

            // Presence is compared before value, so a missing key and a stored null would not
            // count as equal.
            if (arguments.containsKey("medicationIds") != that.arguments.containsKey(
                    "medicationIds")) {
                return false;
            }
            // The ternary treats two nulls as equal and null against non-null as different.
            // Because of the constructor checks, the values here are never null in practice.
            if (getMedicationIds() != null ? !getMedicationIds().equals(
                    that.getMedicationIds()) : that.getMedicationIds() != null) {
                return false;
            }
            if (arguments.containsKey("medicationTimeIds") != that.arguments.containsKey(
                    "medicationTimeIds")) {
                return false;
            }
            if (getMedicationTimeIds() != null ? !getMedicationTimeIds().equals(
                    that.getMedicationTimeIds()) : that.getMedicationTimeIds() != null) {
                return false;
            }
            if (arguments.containsKey("medicationEventIds") != that.arguments.containsKey(
                    "medicationEventIds")) {
                return false;
            }
            if (getMedicationEventIds() != null ? !getMedicationEventIds().equals(
                    that.getMedicationEventIds()) : that.getMedicationEventIds() != null) {
                return false;
            }
            // The timestamp is compared like the arrays: first presence, then value via
            // String.equals.
            if (arguments.containsKey("timestamp") != that.arguments.containsKey("timestamp")) {
                return false;
            }
            if (getTimestamp() != null ? !getTimestamp().equals(
                    that.getTimestamp()) : that.getTimestamp() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Combines the arguments with a multiply-by-31 scheme starting at 1. Arrays.hashCode
         * hashes element by element and returns 1 for an empty array, so three empty arrays take
         * result through 32, 993 and 30784 before the timestamp hash and the action id are mixed
         * in. Int overflow simply wraps.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + Arrays.hashCode(getMedicationIds());
            result = 31 * result + Arrays.hashCode(getMedicationTimeIds());
            result = 31 * result + Arrays.hashCode(getMedicationEventIds());
            // Uses 0 for a null timestamp, which matches the null handling in equals.
            result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the action id and each argument. The arrays are concatenated directly, so they
         * print in their Object.toString form, not as their elements.
         */
        @Override
        public String toString() {
            return "ActionStartMedicationLogging(actionId=" + getActionId() + "){"
                    + "medicationIds=" + getMedicationIds()
                    + ", medicationTimeIds=" + getMedicationTimeIds()
                    + ", medicationEventIds=" + getMedicationEventIds()
                    + ", timestamp=" + getTimestamp()
                    + "}";
        }
    }

    /**
     * Direction to the seizure details destination with one required string stored under the key
     * seizureId.
     */
    public static class ActionSeizureDetails implements NavDirections {
        /**
         * Only ever holds the seizureId entry, set in the constructor and replaceable through the
         * setter.
         */
        private final HashMap arguments = new HashMap();

        private ActionSeizureDetails(@NonNull String seizureId) {
            if (seizureId == null) {
                throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("seizureId", seizureId);
        }


        /**
         * Replaces the id and returns this for chaining; the action id stays the same.
         */
        @NonNull
        public ActionSeizureDetails setSeizureId(@NonNull String seizureId) {
            if (seizureId == null) {
                throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("seizureId", seizureId);
            return this;
        }

        /**
         * Returns a fresh Bundle with one string entry. The constructor always stores seizureId,
         * so the Bundle is never empty.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("seizureId")) {
                __result.putString("seizureId", (String) this.arguments.get("seizureId"));
            }
            return __result;
        }

        /**
         * Fixed for the class; the navigation controller uses it to find the action in the graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_seizure_details;
        }


        /**
         * The cast is safe for the values put in by this class, because only String reaches this
         * key.
         */
        @NonNull
        public String getSeizureId() {
            return (String) arguments.get("seizureId");
        }

        /**
         * Equal when the runtime class, the presence and value of seizureId, and the action id all
         * match.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSeizureDetails that = (ActionSeizureDetails) object;

            if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
                return false;
            }
            if (getSeizureId() != null ? !getSeizureId().equals(
                    that.getSeizureId()) : that.getSeizureId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * With a seizureId hash h and action id a, the result is 31 * (31 + h) + a, that is 961 +
         * 31h + a, wrapping on int overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Produces text such as ActionSeizureDetails(actionId=<id>){seizureId=<id>}, for logging.
         */
        @Override
        public String toString() {
            return "ActionSeizureDetails(actionId=" + getActionId() + "){"
                    + "seizureId=" + getSeizureId()
                    + "}";
        }
    }

    /**
     * Like ActionSeizureDetails, but adds an optional boolean openVideo that counts as true until
     * it is set.
     */
    public static class ActionSeizureDetailsVideo implements NavDirections {
        /**
         * Holds seizureId as a String and, after setOpenVideo, openVideo as a boxed Boolean.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores only seizureId, so openVideo starts out absent and falls back to its default.
         */
        private ActionSeizureDetailsVideo(@NonNull String seizureId) {
            if (seizureId == null) {
                throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("seizureId", seizureId);
        }


        /**
         * Replaces the id without touching openVideo.
         */
        @NonNull
        public ActionSeizureDetailsVideo setSeizureId(@NonNull String seizureId) {
            if (seizureId == null) {
                throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("seizureId", seizureId);
            return this;
        }


        /**
         * No null check is needed because a primitive boolean is autoboxed into the map. Once set,
         * the key stays present: nothing in the class removes it.
         */
        @NonNull
        public ActionSeizureDetailsVideo setOpenVideo(boolean openVideo) {
            this.arguments.put("openVideo", openVideo);
            return this;
        }

        /**
         * Unlike seizureId, openVideo is always written, so the destination receives the key
         * whether or not the setter was called.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("seizureId")) {
                __result.putString("seizureId", (String) this.arguments.get("seizureId"));
            }
            if (this.arguments.containsKey("openVideo")) {
                // The cast unboxes the stored Boolean back to a primitive.
                __result.putBoolean("openVideo", (boolean) this.arguments.get("openVideo"));
            } else {
                __result.putBoolean("openVideo", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_seizure_details_video;
        }


        @NonNull
        public String getSeizureId() {
            return (String) arguments.get("seizureId");
        }


        /**
         * Returns the effective flag: the stored value if one was set, otherwise true. equals,
         * hashCode and toString all read it through here.
         */
        @SuppressWarnings("unchecked")
        public boolean getOpenVideo() {
            // Unset means the same default as in getArguments()
            if (!arguments.containsKey("openVideo")) {
                return true;
            }
            return (boolean) arguments.get("openVideo");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSeizureDetailsVideo that = (ActionSeizureDetailsVideo) object;

            // seizureId is compared first by presence, then by value.
            if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
                return false;
            }
            if (getSeizureId() != null ? !getSeizureId().equals(
                    that.getSeizureId()) : that.getSeizureId() != null) {
                return false;
            }
            // Presence is compared before value. An object on which setOpenVideo(true) was called
            // therefore does not equal a fresh one, even though both report true. The two still
            // hash alike, because hashCode uses only the effective value.
            if (arguments.containsKey("openVideo") != that.arguments.containsKey("openVideo")) {
                return false;
            }
            if (getOpenVideo() != that.getOpenVideo()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * True adds 1 and false adds 0. With seizureId hash h, openVideo true and action id a, the
         * result is 31 * (31 * (31 + h) + 1) + a.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
            result = 31 * result + (getOpenVideo() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the effective openVideo, so an unset flag prints as true.
         */
        @Override
        public String toString() {
            return "ActionSeizureDetailsVideo(actionId=" + getActionId() + "){"
                    + "seizureId=" + getSeizureId()
                    + ", openVideo=" + getOpenVideo()
                    + "}";
        }
    }

    /**
     * Direction to the aura details destination, carrying one required string under the key
     * auraEventId.
     */
    public static class ActionAuraDetails implements NavDirections {
        /**
         * Holds only the auraEventId entry.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Only the outer factory can reach this constructor. Null throws before anything is
         * stored.
         */
        private ActionAuraDetails(@NonNull String auraEventId) {
            if (auraEventId == null) {
                throw new IllegalArgumentException("Argument \"auraEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("auraEventId", auraEventId);
        }


        /**
         * Swaps the event id and returns this so the call can be chained.
         */
        @NonNull
        public ActionAuraDetails setAuraEventId(@NonNull String auraEventId) {
            if (auraEventId == null) {
                throw new IllegalArgumentException("Argument \"auraEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("auraEventId", auraEventId);
            return this;
        }

        /**
         * Copies auraEventId into a new Bundle as a string; the key is always present after
         * construction.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("auraEventId")) {
                __result.putString("auraEventId", (String) this.arguments.get("auraEventId"));
            }
            return __result;
        }

        /**
         * Fixed for the class and part of equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_aura_details;
        }


        /**
         * Never null, because both write paths reject null.
         */
        @NonNull
        public String getAuraEventId() {
            return (String) arguments.get("auraEventId");
        }

        /**
         * Matches on runtime class, the presence and value of auraEventId, and the action id, in
         * that order.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionAuraDetails that = (ActionAuraDetails) object;

            if (arguments.containsKey("auraEventId") != that.arguments.containsKey("auraEventId")) {
                return false;
            }
            if (getAuraEventId() != null ? !getAuraEventId().equals(
                    that.getAuraEventId()) : that.getAuraEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * The same 31-based mix as the other single-argument directions: 961 + 31 * hash of the id
         * + action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAuraEventId() != null ? getAuraEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id followed by auraEventId.
         */
        @Override
        public String toString() {
            return "ActionAuraDetails(actionId=" + getActionId() + "){"
                    + "auraEventId=" + getAuraEventId()
                    + "}";
        }
    }

    /**
     * Direction to the single med dose details destination, with one required string under the key
     * singleMedDoseEventId.
     */
    public static class ActionSingleMedDoseDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null explicitly; the annotation does not do so at run time.
         */
        private ActionSingleMedDoseDetails(@NonNull String singleMedDoseEventId) {
            if (singleMedDoseEventId == null) {
                throw new IllegalArgumentException("Argument \"singleMedDoseEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("singleMedDoseEventId", singleMedDoseEventId);
        }


        /**
         * Replaces the stored id; the Bundle built afterwards carries the new value.
         */
        @NonNull
        public ActionSingleMedDoseDetails setSingleMedDoseEventId(
                @NonNull String singleMedDoseEventId) {
            if (singleMedDoseEventId == null) {
                throw new IllegalArgumentException("Argument \"singleMedDoseEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("singleMedDoseEventId", singleMedDoseEventId);
            return this;
        }

        /**
         * Writes the single id with putString, so the destination must read it as a string.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("singleMedDoseEventId")) {
                __result.putString("singleMedDoseEventId",
                        (String) this.arguments.get("singleMedDoseEventId"));
            }
            return __result;
        }

        /**
         * Fixed for the class; two instances differ only by their event id.
         */
        @Override
        public int getActionId() {
            return R.id.action_single_med_dose_details;
        }


        /**
         * Reads the map entry that the constructor always fills.
         */
        @NonNull
        public String getSingleMedDoseEventId() {
            return (String) arguments.get("singleMedDoseEventId");
        }

        /**
         * Short-circuits on identity, then requires the same runtime class before comparing the
         * event id and action id.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSingleMedDoseDetails that = (ActionSingleMedDoseDetails) object;

            if (arguments.containsKey("singleMedDoseEventId") != that.arguments.containsKey(
                    "singleMedDoseEventId")) {
                return false;
            }
            if (getSingleMedDoseEventId() != null ? !getSingleMedDoseEventId().equals(
                    that.getSingleMedDoseEventId()) : that.getSingleMedDoseEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Contributes 0 for a null id, mirroring equals, although the write paths never store
         * null.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSingleMedDoseEventId() != null
                    ? getSingleMedDoseEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the event id for logging.
         */
        @Override
        public String toString() {
            return "ActionSingleMedDoseDetails(actionId=" + getActionId() + "){"
                    + "singleMedDoseEventId=" + getSingleMedDoseEventId()
                    + "}";
        }
    }

    /**
     * Direction to the single device dose details destination, carrying one required string under
     * the key singleDeviceDoseEventId.
     */
    public static class ActionSingleDeviceDoseDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws IllegalArgumentException naming the argument, before the map is touched.
         */
        private ActionSingleDeviceDoseDetails(@NonNull String singleDeviceDoseEventId) {
            if (singleDeviceDoseEventId == null) {
                throw new IllegalArgumentException("Argument \"singleDeviceDoseEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("singleDeviceDoseEventId", singleDeviceDoseEventId);
        }


        /**
         * Returns this so the setter can be chained with navigation in one expression.
         */
        @NonNull
        public ActionSingleDeviceDoseDetails setSingleDeviceDoseEventId(
                @NonNull String singleDeviceDoseEventId) {
            if (singleDeviceDoseEventId == null) {
                throw new IllegalArgumentException("Argument \"singleDeviceDoseEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("singleDeviceDoseEventId", singleDeviceDoseEventId);
            return this;
        }

        /**
         * A new Bundle each call with the single string entry; earlier Bundles are not changed by
         * later setters.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("singleDeviceDoseEventId")) {
                __result.putString("singleDeviceDoseEventId",
                        (String) this.arguments.get("singleDeviceDoseEventId"));
            }
            return __result;
        }

        /**
         * Fixed for the class and used by the navigation controller to locate the action.
         */
        @Override
        public int getActionId() {
            return R.id.action_single_device_dose_details;
        }


        /**
         * Never null, because the constructor and setter reject null.
         */
        @NonNull
        public String getSingleDeviceDoseEventId() {
            return (String) arguments.get("singleDeviceDoseEventId");
        }

        /**
         * Requires the same runtime class, so this never equals the single med dose direction even
         * when the two id strings match.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSingleDeviceDoseDetails that = (ActionSingleDeviceDoseDetails) object;

            if (arguments.containsKey("singleDeviceDoseEventId")
                    != that.arguments.containsKey("singleDeviceDoseEventId")) {
                return false;
            }
            if (getSingleDeviceDoseEventId() != null ? !getSingleDeviceDoseEventId().equals(
                    that.getSingleDeviceDoseEventId())
                    : that.getSingleDeviceDoseEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Mixes the id hash and the action id with the factor 31, starting from 1.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSingleDeviceDoseEventId() != null
                    ? getSingleDeviceDoseEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and singleDeviceDoseEventId.
         */
        @Override
        public String toString() {
            return "ActionSingleDeviceDoseDetails(actionId=" + getActionId() + "){"
                    + "singleDeviceDoseEventId=" + getSingleDeviceDoseEventId()
                    + "}";
        }
    }

    /**
     * Direction to the side effect details destination with one required string stored under
     * sideEffectEventId.
     */
    public static class ActionSideEffectDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null explicitly, then stores the id as the only map entry.
         */
        private ActionSideEffectDetails(@NonNull String sideEffectEventId) {
            if (sideEffectEventId == null) {
                throw new IllegalArgumentException("Argument \"sideEffectEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sideEffectEventId", sideEffectEventId);
        }


        /**
         * Overwrites the id and returns this.
         */
        @NonNull
        public ActionSideEffectDetails setSideEffectEventId(
                @NonNull String sideEffectEventId) {
            if (sideEffectEventId == null) {
                throw new IllegalArgumentException("Argument \"sideEffectEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sideEffectEventId", sideEffectEventId);
            return this;
        }

        /**
         * Writes sideEffectEventId into a fresh Bundle; the key is always present.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("sideEffectEventId")) {
                __result.putString("sideEffectEventId",
                        (String) this.arguments.get("sideEffectEventId"));
            }
            return __result;
        }

        /**
         * Fixed for the class.
         */
        @Override
        public int getActionId() {
            return R.id.action_side_effect_details;
        }


        /**
         * Casts the stored value, which only ever comes in as a String.
         */
        @NonNull
        public String getSideEffectEventId() {
            return (String) arguments.get("sideEffectEventId");
        }

        /**
         * Equal on the same runtime class, matching id presence and value, and the same action id.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSideEffectDetails that = (ActionSideEffectDetails) object;

            if (arguments.containsKey("sideEffectEventId") != that.arguments.containsKey(
                    "sideEffectEventId")) {
                return false;
            }
            if (getSideEffectEventId() != null ? !getSideEffectEventId().equals(
                    that.getSideEffectEventId()) : that.getSideEffectEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * For an id with hash h and action id a, the result is 961 + 31h + a, wrapping on
         * overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSideEffectEventId() != null
                    ? getSideEffectEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the side effect event id.
         */
        @Override
        public String toString() {
            return "ActionSideEffectDetails(actionId=" + getActionId() + "){"
                    + "sideEffectEventId=" + getSideEffectEventId()
                    + "}";
        }
    }

    /**
     * Direction to the appointment details destination carrying one required string under the key
     * appointmentId.
     */
    public static class ActionAppointmentDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws; otherwise the id becomes the only map entry.
         */
        private ActionAppointmentDetails(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointmentId", appointmentId);
        }


        /**
         * Replaces appointmentId and returns this for chaining.
         */
        @NonNull
        public ActionAppointmentDetails setAppointmentId(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointmentId", appointmentId);
            return this;
        }

        /**
         * Copies appointmentId into a new Bundle under the same camelCase key.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("appointmentId")) {
                __result.putString("appointmentId", (String) this.arguments.get("appointmentId"));
            }
            return __result;
        }

        /**
         * Differs from the action id of ActionSplfAppointmentDetails, which takes the same
         * argument.
         */
        @Override
        public int getActionId() {
            return R.id.action_appointment_details;
        }


        /**
         * Never null after construction.
         */
        @NonNull
        public String getAppointmentId() {
            return (String) arguments.get("appointmentId");
        }

        /**
         * Because equals compares runtime classes, this never equals an
         * ActionSplfAppointmentDetails even with the same appointmentId.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionAppointmentDetails that = (ActionAppointmentDetails) object;

            if (arguments.containsKey("appointmentId") != that.arguments.containsKey(
                    "appointmentId")) {
                return false;
            }
            if (getAppointmentId() != null ? !getAppointmentId().equals(
                    that.getAppointmentId()) : that.getAppointmentId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Combines the appointmentId hash and the action id with the factor 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and appointmentId.
         */
        @Override
        public String toString() {
            return "ActionAppointmentDetails(actionId=" + getActionId() + "){"
                    + "appointmentId=" + getAppointmentId()
                    + "}";
        }
    }

    /**
     * Same argument key and shape as ActionAppointmentDetails, differing only in its action id and
     * therefore in the destination it opens.
     */
    public static class ActionSplfAppointmentDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws IllegalArgumentException; otherwise appointmentId is stored.
         */
        private ActionSplfAppointmentDetails(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointmentId", appointmentId);
        }


        /**
         * Replaces the id and returns this.
         */
        @NonNull
        public ActionSplfAppointmentDetails setAppointmentId(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointmentId", appointmentId);
            return this;
        }

        /**
         * Writes appointmentId under the same key that ActionAppointmentDetails uses, so one
         * destination layout can read either.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("appointmentId")) {
                __result.putString("appointmentId", (String) this.arguments.get("appointmentId"));
            }
            return __result;
        }

        /**
         * The only member whose value differs from ActionAppointmentDetails.
         */
        @Override
        public int getActionId() {
            return R.id.action_splf_appointment_details;
        }


        /**
         * Reads the stored appointmentId, never null.
         */
        @NonNull
        public String getAppointmentId() {
            return (String) arguments.get("appointmentId");
        }

        /**
         * Same checks as the other single-argument directions; the class comparison separates it
         * from ActionAppointmentDetails.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionSplfAppointmentDetails that = (ActionSplfAppointmentDetails) object;

            if (arguments.containsKey("appointmentId") != that.arguments.containsKey(
                    "appointmentId")) {
                return false;
            }
            if (getAppointmentId() != null ? !getAppointmentId().equals(
                    that.getAppointmentId()) : that.getAppointmentId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Can equal the hash of an ActionAppointmentDetails only by coincidence, since the action
         * ids differ.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * The class name in the text tells this direction apart from the plain appointment details
         * one.
         */
        @Override
        public String toString() {
            return "ActionSplfAppointmentDetails(actionId=" + getActionId() + "){"
                    + "appointmentId=" + getAppointmentId()
                    + "}";
        }
    }

    /**
     * Direction to the journal details destination with one required string under the key
     * journalEventId.
     */
    public static class ActionJournalDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null, then stores journalEventId.
         */
        private ActionJournalDetails(@NonNull String journalEventId) {
            if (journalEventId == null) {
                throw new IllegalArgumentException("Argument \"journalEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("journalEventId", journalEventId);
        }


        /**
         * Overwrites journalEventId and returns this for chaining.
         */
        @NonNull
        public ActionJournalDetails setJournalEventId(@NonNull String journalEventId) {
            if (journalEventId == null) {
                throw new IllegalArgumentException("Argument \"journalEventId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("journalEventId", journalEventId);
            return this;
        }

        /**
         * Builds a new Bundle holding journalEventId as a string.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("journalEventId")) {
                __result.putString("journalEventId",
                        (String) this.arguments.get("journalEventId"));
            }
            return __result;
        }

        /**
         * Fixed for the class and included in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_journal_details;
        }


        /**
         * Never null, because both write paths check for it.
         */
        @NonNull
        public String getJournalEventId() {
            return (String) arguments.get("journalEventId");
        }

        /**
         * Matches on runtime class, the presence and value of journalEventId, and the action id.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionJournalDetails that = (ActionJournalDetails) object;

            if (arguments.containsKey("journalEventId") != that.arguments.containsKey(
                    "journalEventId")) {
                return false;
            }
            if (getJournalEventId() != null ? !getJournalEventId().equals(
                    that.getJournalEventId()) : that.getJournalEventId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Adds 31 times the running result to each part: 961 + 31 * id hash + action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (getJournalEventId() != null ? getJournalEventId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and journalEventId.
         */
        @Override
        public String toString() {
            return "ActionJournalDetails(actionId=" + getActionId() + "){"
                    + "journalEventId=" + getJournalEventId()
                    + "}";
        }
    }

    /**
     * Direction that adds a questionnaire for an appointment. The id is stored and sent under the
     * snake_case key appointment_id, not appointmentId.
     */
    public static class ActionAddQuestionnaire implements NavDirections {
        /**
         * The only key is appointment_id, and every method here must use that exact spelling.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The error message names appointment_id, the Bundle key, rather than the Java parameter
         * name.
         */
        private ActionAddQuestionnaire(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointment_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointment_id", appointmentId);
        }


        /**
         * The setter name follows the Java property, but it writes the appointment_id key.
         */
        @NonNull
        public ActionAddQuestionnaire setAppointmentId(@NonNull String appointmentId) {
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointment_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointment_id", appointmentId);
            return this;
        }

        /**
         * The destination receives the id under appointment_id, so reading appointmentId there
         * would find nothing.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("appointment_id")) {
                __result.putString("appointment_id",
                        (String) this.arguments.get("appointment_id"));
            }
            return __result;
        }

        /**
         * Fixed for the class.
         */
        @Override
        public int getActionId() {
            return R.id.action_add_questionnaire;
        }


        /**
         * Reads appointment_id; the getter name and the key differ on purpose.
         */
        @NonNull
        public String getAppointmentId() {
            return (String) arguments.get("appointment_id");
        }

        /**
         * Compares presence and value under the appointment_id key, then the action id.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionAddQuestionnaire that = (ActionAddQuestionnaire) object;

            if (arguments.containsKey("appointment_id") != that.arguments.containsKey(
                    "appointment_id")) {
                return false;
            }
            if (getAppointmentId() != null ? !getAppointmentId().equals(
                    that.getAppointmentId()) : that.getAppointmentId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * The same 31-based mix of the id hash and the action id as the other single-argument
         * directions.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Labels the value appointmentId even though the Bundle key is appointment_id.
         */
        @Override
        public String toString() {
            return "ActionAddQuestionnaire(actionId=" + getActionId() + "){"
                    + "appointmentId=" + getAppointmentId()
                    + "}";
        }
    }

    /**
     * Direction that edits an existing questionnaire, carrying one required id under the
     * snake_case key questionnaire_id.
     */
    public static class ActionEditQuestionnaire implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null throws with a message naming questionnaire_id; otherwise that key is stored.
         */
        private ActionEditQuestionnaire(@NonNull String questionnaireId) {
            if (questionnaireId == null) {
                throw new IllegalArgumentException("Argument \"questionnaire_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("questionnaire_id", questionnaireId);
        }


        /**
         * Writes questionnaire_id and returns this for chaining.
         */
        @NonNull
        public ActionEditQuestionnaire setQuestionnaireId(@NonNull String questionnaireId) {
            if (questionnaireId == null) {
                throw new IllegalArgumentException("Argument \"questionnaire_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("questionnaire_id", questionnaireId);
            return this;
        }

        /**
         * Puts questionnaire_id into a fresh Bundle, so the destination must read that exact key.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("questionnaire_id")) {
                __result.putString("questionnaire_id",
                        (String) this.arguments.get("questionnaire_id"));
            }
            return __result;
        }

        /**
         * Fixed for the class and part of equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_edit_questionnaire;
        }


        /**
         * Reads questionnaire_id from the map; the value is never null.
         */
        @NonNull
        public String getQuestionnaireId() {
            return (String) arguments.get("questionnaire_id");
        }

        /**
         * Equal on the same runtime class, the same questionnaire_id presence and value, and the
         * same action id.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionEditQuestionnaire that = (ActionEditQuestionnaire) object;

            if (arguments.containsKey("questionnaire_id") != that.arguments.containsKey(
                    "questionnaire_id")) {
                return false;
            }
            if (getQuestionnaireId() != null ? !getQuestionnaireId().equals(
                    that.getQuestionnaireId()) : that.getQuestionnaireId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * With a questionnaire id hash h and action id a, the result is 961 + 31h + a, wrapping on
         * int overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getQuestionnaireId() != null ? getQuestionnaireId().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Labels the value questionnaireId, while the stored key is questionnaire_id.
         */
        @Override
        public String toString() {
            return "ActionEditQuestionnaire(actionId=" + getActionId() + "){"
                    + "questionnaireId=" + getQuestionnaireId()
                    + "}";
        }
    }
}
