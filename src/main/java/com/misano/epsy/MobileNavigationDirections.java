/*
 * Builds the NavDirections objects that androidx Navigation uses to move between destinations,
 * each pairing a fixed action id from R.id with a Bundle of arguments. The static factory methods
 * are the only way to get an instance, because the outer class and every nested class have private
 * constructors. Actions with no arguments come back as ActionOnlyNavDirections; the others come
 * back as nested classes that keep their values in a private HashMap keyed by argument name.
 * Required values go into the factory call and are checked for null there, while the optional
 * originZonedDate is chained on afterwards with a setter. Navigation code reads getActionId and
 * getArguments from the finished object.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types, and has no state of its own, so calls
 * from any thread build independent objects.
 */
public class MobileNavigationDirections {
  /**
   * The private constructor keeps the class from being instantiated, so callers must go through
   * the static methods.
   */
  private MobileNavigationDirections() {
  }

  /**
   * Action-only directions carry no arguments, so getArguments on the returned
   * ActionOnlyNavDirections gives an empty Bundle and only the action id matters.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return new ActionOnlyNavDirections(R.id.action_finish_and_open_seizures);
  }

  /**
   * Returns a direction with originZonedDate unset; callers may chain setOriginZonedDate before
   * navigating, and the Bundle still carries the key (as null) if they don't.
   */
  @NonNull
  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    return new ActionStartSeizureLogging();
  }

  @NonNull
  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return new ActionStartSideEffectLogging();
  }

  @NonNull
  public static ActionStartJournalLogging actionStartJournalLogging() {
    return new ActionStartJournalLogging();
  }

  @NonNull
  public static ActionStartAuraLogging actionStartAuraLogging() {
    return new ActionStartAuraLogging();
  }

  @NonNull
  public static ActionStartAppointment actionStartAppointment() {
    return new ActionStartAppointment();
  }

  /**
   * All three values are required here: a null for any of them makes the constructor throw
   * IllegalArgumentException before the object is returned.
   */
  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medicationIds, @NonNull String[] medicationTimeIds,
      @NonNull String timestamp) {
    return new ActionStartMedicationLogging(medicationIds, medicationTimeIds, timestamp);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return new ActionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return new ActionStartSingleDeviceDoseLogging();
  }

  /**
   * videoUri must be non-null or construction throws; isRecorded is a primitive, so it always has
   * a value and no check is needed.
   */
  @NonNull
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String videoUri, boolean isRecorded) {
    return new ActionStartSeizureLoggingFromRecording(videoUri, isRecorded);
  }

  /**
   * This and the next two factories also build action-only directions, differing only in the R.id
   * action they name.
   */
  @NonNull
  public static NavDirections actionOpenSeizures() {
    return new ActionOnlyNavDirections(R.id.action_open_seizures);
  }

  @NonNull
  public static NavDirections actionRecordVideo() {
    return new ActionOnlyNavDirections(R.id.action_record_video);
  }

  @NonNull
  public static NavDirections actionStartCreateMedication() {
    return new ActionOnlyNavDirections(R.id.action_start_create_medication);
  }

  /**
   * Carries one optional String argument, originZonedDate, for the single medication dose action;
   * the five other classes with that one optional argument follow the same layout.
   */
  public static class ActionStartSingleMedDoseLogging implements NavDirections {
    /**
     * Maps argument names to values; the names double as Bundle keys, and whether a key is present
     * is tracked apart from its value, so "never set" and "set to null" are distinct states here.
     */
    private final HashMap arguments = new HashMap();

    private ActionStartSingleMedDoseLogging() {
    }

    /**
     * Accepts null; putting null still adds the key, so after setOriginZonedDate(null) containsKey
     * is true, unlike a fresh instance, and equals treats the two as different.
     */
    @NonNull
    public ActionStartSingleMedDoseLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When the key was never set, the else branch still writes it with a null value, so the
      // receiving side always finds the key and reads null either way.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_single_med_dose_logging;
    }

    /**
     * Returns null both when the argument was never set and when it was set to null; callers
     * cannot tell these apart through this getter.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartSingleMedDoseLogging that = (ActionStartSingleMedDoseLogging) object;
      // Presence is compared first, so a direction with the key set to null is not equal to one
      // where it was never set, even though their values both read as null.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      // Null-safe value check: two nulls match, one null and one string don't, otherwise
      // String.equals decides.
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash starts at 1 and folds in each field times 31; with originZonedDate unset or null this
      // gives 31 * (31 * 1 + 0) + actionId, which is 961 + actionId. Key presence is not hashed,
      // which still fits equals since equal objects have equal values.
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset or null date prints as "originZonedDate=null", the same way string concatenation
      // renders any null.
      return "ActionStartSingleMedDoseLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Same single optional originZonedDate layout as the medication dose class, but reports the
   * device dose action id, so instances of the two classes are never equal because getClass
   * differs.
   */
  public static class ActionStartSingleDeviceDoseLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartSingleDeviceDoseLogging() {
    }

    @NonNull
    public ActionStartSingleDeviceDoseLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Writes originZonedDate even when unset, as null, so the Bundle always holds the key.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_single_device_dose_logging;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartSingleDeviceDoseLogging that = (ActionStartSingleDeviceDoseLogging) object;
      // Key presence, then value, then action id must all match for two instances to be equal.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the other single-argument classes; for "ab", whose String hash is
      // 3105, the result is 31 * (31 + 3105) + actionId = 97216 + actionId.
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartSingleDeviceDoseLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Side-effect logging direction with the same optional originZonedDate argument and the same
   * Bundle, equality and hash rules.
   */
  public static class ActionStartSideEffectLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartSideEffectLogging() {
    }

    @NonNull
    public ActionStartSideEffectLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The else branch below ensures the Bundle key exists even when no date was given.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_side_effect_logging;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartSideEffectLogging that = (ActionStartSideEffectLogging) object;
      // Presence must match before values are compared, so set-to-null and never-set stay unequal.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartSideEffectLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Carries two required arguments, a video URI string and a recorded flag, both stored by the
   * constructor, so every instance holds both keys from the start.
   */
  public static class ActionStartSeizureLoggingFromRecording implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartSeizureLoggingFromRecording(@NonNull String videoUri, boolean isRecorded) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what
      // rejects a null videoUri with an IllegalArgumentException.
      if (videoUri == null) {
        throw new IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoUri", videoUri);
      // The boolean is autoboxed to Boolean on the way into the map, and getIsRecorded casts and
      // unboxes it on the way out.
      this.arguments.put("isRecorded", isRecorded);
    }

    @NonNull
    public ActionStartSeizureLoggingFromRecording setVideoUri(@NonNull String videoUri) {
      // Same run-time null check as the constructor, so replacing videoUri can never leave a null
      // in the map.
      if (videoUri == null) {
        throw new IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoUri", videoUri);
      return this;
    }

    @NonNull
    public ActionStartSeizureLoggingFromRecording setIsRecorded(boolean isRecorded) {
      this.arguments.put("isRecorded", isRecorded);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // No else branches here: both keys are always present because the constructor sets them and
      // neither setter removes them, so both Bundle entries are always written.
      if (arguments.containsKey("videoUri")) {
        String videoUri = (String) arguments.get("videoUri");
        __outBundle.putString("videoUri", videoUri);
      }
      if (arguments.containsKey("isRecorded")) {
        boolean isRecorded = (boolean) arguments.get("isRecorded");
        __outBundle.putBoolean("isRecorded", isRecorded);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_seizure_logging_from_recording;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getVideoUri() {
      return (String) arguments.get("videoUri");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRecorded() {
      // The cast unboxes the stored Boolean; the constructor always stores one, so there is a
      // value to unbox.
      return (boolean) arguments.get("isRecorded");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartSeizureLoggingFromRecording that = (ActionStartSeizureLoggingFromRecording) object;
      if (arguments.containsKey("videoUri") != that.arguments.containsKey("videoUri")) {
        return false;
      }
      if (getVideoUri() != null ? !getVideoUri().equals(that.getVideoUri()) : that.getVideoUri() != null) {
        return false;
      }
      // The flag's key is always present on both sides, so this presence check passes and the flag
      // values decide.
      if (arguments.containsKey("isRecorded") != that.arguments.containsKey("isRecorded")) {
        return false;
      }
      if (getIsRecorded() != that.getIsRecorded()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVideoUri() != null ? getVideoUri().hashCode() : 0);
      // true adds 1 and false adds 0; for videoUri "a" (hash 97) and isRecorded true: 31 * 1 + 97
      // = 128, 31 * 128 + 1 = 3969, then 31 * 3969 + actionId = 123039 + actionId.
      result = 31 * result + (getIsRecorded() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartSeizureLoggingFromRecording(actionId=" + getActionId() + "){"
          + "videoUri=" + getVideoUri()
          + ", isRecorded=" + getIsRecorded()
          + "}";
    }
  }

  /**
   * Plain seizure logging direction, with the one optional originZonedDate argument handled like
   * the other date-only classes.
   */
  public static class ActionStartSeizureLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartSeizureLogging() {
    }

    @NonNull
    public ActionStartSeizureLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Missing date becomes an explicit null entry, so the receiving side always sees the key.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_seizure_logging;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartSeizureLogging that = (ActionStartSeizureLogging) object;
      // Instances differ if one had setOriginZonedDate called and the other did not, even with the
      // same null value.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartSeizureLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Carries three required arguments, two String arrays of ids and a timestamp string; all three
   * are set and null-checked at construction, so the map always holds every key.
   */
  public static class ActionStartMedicationLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartMedicationLogging(@NonNull String[] medicationIds,
        @NonNull String[] medicationTimeIds, @NonNull String timestamp) {
      // Checks and puts go one argument at a time; if a later check throws, the half-filled object
      // is never returned, so no partly built direction escapes.
      if (medicationIds == null) {
        throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("medicationIds", medicationIds);
      if (medicationTimeIds == null) {
        throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("medicationTimeIds", medicationTimeIds);
      if (timestamp == null) {
        throw new IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timestamp", timestamp);
    }

    @NonNull
    public ActionStartMedicationLogging setMedicationIds(@NonNull String[] medicationIds) {
      if (medicationIds == null) {
        throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("medicationIds", medicationIds);
      return this;
    }

    @NonNull
    public ActionStartMedicationLogging setMedicationTimeIds(@NonNull String[] medicationTimeIds) {
      if (medicationTimeIds == null) {
        throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("medicationTimeIds", medicationTimeIds);
      return this;
    }

    @NonNull
    public ActionStartMedicationLogging setTimestamp(@NonNull String timestamp) {
      if (timestamp == null) {
        throw new IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timestamp", timestamp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each key is present in practice, so all three entries are written; the arrays go in with
      // putStringArray and the timestamp with putString.
      if (arguments.containsKey("medicationIds")) {
        String[] medicationIds = (String[]) arguments.get("medicationIds");
        __outBundle.putStringArray("medicationIds", medicationIds);
      }
      if (arguments.containsKey("medicationTimeIds")) {
        String[] medicationTimeIds = (String[]) arguments.get("medicationTimeIds");
        __outBundle.putStringArray("medicationTimeIds", medicationTimeIds);
      }
      if (arguments.containsKey("timestamp")) {
        String timestamp = (String) arguments.get("timestamp");
        __outBundle.putString("timestamp", timestamp);
      }
      return __outBundle;
    }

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
      return (String[]) arguments.get("medicationTimeIds");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTimestamp() {
      return (String) arguments.get("timestamp");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartMedicationLogging that = (ActionStartMedicationLogging) object;
      // Compares presence and then value for each argument in the order the constructor stores
      // them, and the action id last.
      if (arguments.containsKey("medicationIds") != that.arguments.containsKey("medicationIds")) {
        return false;
      }
      if (getMedicationIds() != null ? !getMedicationIds().equals(that.getMedicationIds()) : that.getMedicationIds() != null) {
        return false;
      }
      if (arguments.containsKey("medicationTimeIds") != that.arguments.containsKey("medicationTimeIds")) {
        return false;
      }
      if (getMedicationTimeIds() != null ? !getMedicationTimeIds().equals(that.getMedicationTimeIds()) : that.getMedicationTimeIds() != null) {
        return false;
      }
      if (arguments.containsKey("timestamp") != that.arguments.containsKey("timestamp")) {
        return false;
      }
      if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the array contents element by element and gives 0 for a null array,
      // so the two id arrays feed their elements, not their identity, into the result.
      result = 31 * result + Arrays.hashCode(getMedicationIds());
      result = 31 * result + Arrays.hashCode(getMedicationTimeIds());
      // The timestamp and action id are folded in last with the same 31 multiplier as the other
      // classes.
      result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartMedicationLogging(actionId=" + getActionId() + "){"
          + "medicationIds=" + getMedicationIds()
          + ", medicationTimeIds=" + getMedicationTimeIds()
          + ", timestamp=" + getTimestamp()
          + "}";
    }
  }

  /**
   * Journal logging direction with the shared optional originZonedDate argument; it differs from
   * the other date-only classes only in its action id and class name.
   */
  public static class ActionStartJournalLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartJournalLogging() {
    }

    @NonNull
    public ActionStartJournalLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A never-set date is still written to the Bundle, as null.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_journal_logging;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartJournalLogging that = (ActionStartJournalLogging) object;
      // Presence mismatch returns false before the values are looked at.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash ignores key presence, which stays consistent with equals since a missing key and a
      // null value both contribute 0.
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartJournalLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Aura logging direction; same optional originZonedDate argument, Bundle layout and equality
   * rules as the other date-only classes.
   */
  public static class ActionStartAuraLogging implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartAuraLogging() {
    }

    @NonNull
    public ActionStartAuraLogging setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Guarantees the originZonedDate key in the Bundle, null when unset.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_aura_logging;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartAuraLogging that = (ActionStartAuraLogging) object;
      // Set-to-null and never-set instances compare unequal here.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With no date the result is 961 + actionId, as traced for the medication dose class.
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartAuraLogging(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }

  /**
   * Appointment direction, again with only the optional originZonedDate argument and the shared
   * Bundle, equality and hash rules.
   */
  public static class ActionStartAppointment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartAppointment() {
    }

    @NonNull
    public ActionStartAppointment setOriginZonedDate(@Nullable String originZonedDate) {
      this.arguments.put("originZonedDate", originZonedDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An unset date is passed on as an explicit null under the same key.
      if (arguments.containsKey("originZonedDate")) {
        String originZonedDate = (String) arguments.get("originZonedDate");
        __outBundle.putString("originZonedDate", originZonedDate);
      } else {
        __outBundle.putString("originZonedDate", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_start_appointment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOriginZonedDate() {
      return (String) arguments.get("originZonedDate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartAppointment that = (ActionStartAppointment) object;
      // As in the other classes, presence of the key must match before values are compared.
      if (arguments.containsKey("originZonedDate") != that.arguments.containsKey("originZonedDate")) {
        return false;
      }
      if (getOriginZonedDate() != null ? !getOriginZonedDate().equals(that.getOriginZonedDate()) : that.getOriginZonedDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A date string adds its String hash times 31 to the seed of 31, then 31 times that plus the
      // action id gives the result.
      result = 31 * result + (getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The printed form names the class and action id, then the date, which shows as null when
      // unset.
      return "ActionStartAppointment(actionId=" + getActionId() + "){"
          + "originZonedDate=" + getOriginZonedDate()
          + "}";
    }
  }
}
