/*
 * Builds the navigation requests the timeline screen can issue: each static method returns a
 * NavDirections that pairs an action id from R.id with a Bundle of arguments for the destination.
 * Actions that carry no data use ActionOnlyNavDirections. Actions that must name one record use a
 * nested class holding a single String id. The remaining methods forward to
 * MobileNavigationDirections and return its result unchanged. Each nested class keeps its argument
 * in a private map, rejects null on construction and on set, and copies the value into a fresh
 * Bundle whenever getArguments is called, so a caller creates an instance, may replace the id, and
 * then hands it to the navigator.
 */
package com.misano.epsy.ui.fragment.main.timeline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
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
import com.misano.epsy.R;

import java.util.HashMap;

public class TimelineFragmentDirections {
  /**
   * Private so that no instance of the holder is ever made; all access goes through the static
   * factories, and the holder keeps no state of its own.
   */
  private TimelineFragmentDirections() {
  }

  /**
   * The only way to obtain an ActionSeizureDetails, because its constructor is private; a null
   * seizureId throws IllegalArgumentException here, not later when the Bundle is read.
   */
  @NonNull
  public static ActionSeizureDetails actionSeizureDetails(@NonNull String seizureId) {
    return new ActionSeizureDetails(seizureId);
  }

  /**
   * ActionOnlyNavDirections carries just the action id and an empty Bundle, so the destination
   * receives no arguments from this call.
   */
  @NonNull
  public static NavDirections actionShowMedicationDetails() {
    return new ActionOnlyNavDirections(R.id.action_show_medication_details);
  }

  /**
   * Has the same argument-free shape as the previous factory but a different action id, so the two
   * lead to different edges of the graph.
   */
  @NonNull
  public static NavDirections actionShowNewMedicationDetails() {
    return new ActionOnlyNavDirections(R.id.action_show_new_medication_details);
  }

  /**
   * Wraps the aura event id in ActionAuraDetails; the null check happens in that constructor, so a
   * bad id fails at this call.
   */
  @NonNull
  public static ActionAuraDetails actionAuraDetails(@NonNull String auraEventId) {
    return new ActionAuraDetails(auraEventId);
  }

  /**
   * Carries no id at all, unlike the aura, seizure and journal detail factories, so the
   * destination gets an empty Bundle.
   */
  @NonNull
  public static NavDirections actionShowOtherEventDetails() {
    return new ActionOnlyNavDirections(R.id.action_show_other_event_details);
  }

  /**
   * Returns the concrete subtype rather than NavDirections so callers can still chain
   * setSingleMedDoseEventId before navigating.
   */
  @NonNull
  public static ActionSingleMedDoseDetails actionSingleMedDoseDetails(
      @NonNull String singleMedDoseEventId) {
    return new ActionSingleMedDoseDetails(singleMedDoseEventId);
  }

  /**
   * Returns ActionSingleDeviceDoseDetails, whose Bundle key is the string singleDeviceDoseEventId;
   * it is kept apart from the medication-dose key above.
   */
  @NonNull
  public static ActionSingleDeviceDoseDetails actionSingleDeviceDoseDetails(
      @NonNull String singleDeviceDoseEventId) {
    return new ActionSingleDeviceDoseDetails(singleDeviceDoseEventId);
  }

  /**
   * Throws IllegalArgumentException for a null sideEffectEventId through the constructor of
   * ActionSideEffectDetails.
   */
  @NonNull
  public static ActionSideEffectDetails actionSideEffectDetails(
      @NonNull String sideEffectEventId) {
    return new ActionSideEffectDetails(sideEffectEventId);
  }

  /**
   * Argument-free, like the other ActionOnlyNavDirections factories.
   */
  @NonNull
  public static NavDirections actionGoToProfile() {
    return new ActionOnlyNavDirections(R.id.action_go_to_profile);
  }

  /**
   * Both this factory and actionSplfAppointmentDetails store the id under the key appointmentId;
   * only the action id tells them apart.
   */
  @NonNull
  public static ActionAppointmentDetails actionAppointmentDetails(
      @NonNull String appointmentId) {
    return new ActionAppointmentDetails(appointmentId);
  }

  /**
   * Takes the same appointmentId as the factory above but returns ActionSplfAppointmentDetails,
   * whose getActionId is R.id.action_splf_appointment_details.
   */
  @NonNull
  public static ActionSplfAppointmentDetails actionSplfAppointmentDetails(
      @NonNull String appointmentId) {
    return new ActionSplfAppointmentDetails(appointmentId);
  }

  /**
   * Wraps the journal event id; the returned object keeps it under the key journalEventId.
   */
  @NonNull
  public static ActionJournalDetails actionJournalDetails(@NonNull String journalEventId) {
    return new ActionJournalDetails(journalEventId);
  }

  /**
   * From here down, each factory only forwards to MobileNavigationDirections, so action ids,
   * argument checks and defaults come from that class; these wrappers let timeline code name every
   * action through one type.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    // Returns MobileNavigationDirections' own ActionStartSeizureLogging type, so any setters that
    // type offers are available to callers here.
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  /**
   * Passes all three arguments in the same order without checking them; both arrays and the event
   * id are declared nullable, so null reaches MobileNavigationDirections as given.
   */
  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @Nullable String[] medicationIds, @Nullable String[] medicationNames,
      @Nullable String medicationEventId) {
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, medicationNames, medicationEventId);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  @NonNull
  public static ActionStartSeizureLoggingFromRecording
      actionStartSeizureLoggingFromRecording(@NonNull String recordingId, boolean useRecordingTimes) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, useRecordingTimes);
  }

  @NonNull
  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  /**
   * Like actionOpenSeizures and actionStartCreateMedication, this returns plain NavDirections, so
   * callers cannot add arguments to it.
   */
  @NonNull
  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  @NonNull
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }

  /**
   * Navigation request for the seizure detail action that carries one String under the Bundle key
   * seizureId.
   */
  public static class ActionSeizureDetails implements NavDirections {
    /**
     * Raw map from Bundle key to value; the constructor puts the key and nothing here removes it,
     * so the key is present for the whole life of the instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionSeizureDetails(@NonNull String seizureId) {
      // @NonNull is only an annotation and is not enforced at run time, so this explicit check is
      // what keeps null out of the map.
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
    }

    /**
     * Replaces the stored id on this same object and returns it, so calls can be chained; a Bundle
     * taken earlier from getArguments keeps the old value.
     */
    @NonNull
    public ActionSeizureDetails setSeizureId(@NonNull String seizureId) {
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to the returned Bundle never
      // reach this object's map.
      Bundle __result = new Bundle();
      // The key is always present after construction, but the guard means an absent key gives an
      // empty Bundle rather than a null entry.
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        // The receiving side must read the value back under this same key string; if the key is
        // renamed here, the lookup there must be renamed too.
        __result.putString("seizureId", seizureId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant, so every instance of this class reports the same action id whatever its
      // argument.
      return R.id.action_seizure_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSeizureId() {
      // The map is raw, so the value comes back as Object and is cast; only Strings are ever put
      // under this key.
      return (String) arguments.get("seizureId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact classes instead of using instanceof, so an object of another directions
      // class never counts as equal, even one holding the same string.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeizureDetails that = (ActionSeizureDetails) object;
      // Checks that the key is present on both sides before comparing values, so a missing key and
      // a key mapped to null are not treated as the same.
      if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
        return false;
      }
      // Null-safe comparison: two null ids are equal, and one null id against a non-null id is
      // not.
      if (getSeizureId() != null ? !getSeizureId().equals(that.getSeizureId()) : that.getSeizureId() != null) {
        return false;
      }
      // Both objects are the same class here, so this check always passes; it keeps equals in line
      // with hashCode, which also mixes in the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Combines the id and the action id with the multiplier 31; for a seizureId of "a" (hashCode
      // 97) the value is 31*1+97 = 128 after this line, then 31*128 + actionId = 3968 + actionId.
      __result = 31 * __result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Yields text such as ActionSeizureDetails(actionId=N){seizureId=abc}, where N is the
      // resource id; a null id prints as the word null.
      return "ActionSeizureDetails(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }

  /**
   * Carries one aura event id under the key auraEventId for R.id.action_aura_details; it follows
   * the same rules as ActionSeizureDetails.
   */
  public static class ActionAuraDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAuraDetails(@NonNull String auraEventId) {
      // Rejects a null id on construction, so getAuraEventId returns non-null unless the map is
      // changed elsewhere.
      if (auraEventId == null) {
        throw new IllegalArgumentException("Argument \"auraEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("auraEventId", auraEventId);
    }

    /**
     * Overwrites the single auraEventId entry instead of adding a second one, because a HashMap
     * keeps one value per key.
     */
    @NonNull
    public ActionAuraDetails setAuraEventId(@NonNull String auraEventId) {
      if (auraEventId == null) {
        throw new IllegalArgumentException("Argument \"auraEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("auraEventId", auraEventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the current auraEventId into a fresh Bundle; calling setAuraEventId afterwards does
      // not change a Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("auraEventId")) {
        String auraEventId = (String) arguments.get("auraEventId");
        __result.putString("auraEventId", auraEventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_aura_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAuraEventId() {
      // Unchecked cast from the raw map; it holds because both the constructor and the setter
      // store only Strings.
      return (String) arguments.get("auraEventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuraDetails that = (ActionAuraDetails) object;
      // Presence of the key is compared first; after construction both sides always have it, so
      // the value check below decides.
      if (arguments.containsKey("auraEventId") != that.arguments.containsKey("auraEventId")) {
        return false;
      }
      if (getAuraEventId() != null ? !getAuraEventId().equals(that.getAuraEventId()) : that.getAuraEventId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // The id hash is folded in before the action id, so equal ids in different directions
      // classes still differ here by their action id.
      __result = 31 * __result + (getAuraEventId() != null ? getAuraEventId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionAuraDetails(actionId=" + getActionId() + "){"
          + "auraEventId=" + getAuraEventId()
          + "}";
    }
  }

  /**
   * Directions for the journal detail action that carry one journalEventId String; it has the same
   * lifecycle as the other detail classes.
   */
  public static class ActionJournalDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionJournalDetails(@NonNull String journalEventId) {
      // The message names the argument so a failing call site can be traced to the journalEventId
      // parameter.
      if (journalEventId == null) {
        throw new IllegalArgumentException("Argument \"journalEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("journalEventId", journalEventId);
    }

    /**
     * Returns this so callers can write actionJournalDetails(id).setJournalEventId(other) in one
     * expression; only the last value set is kept.
     */
    @NonNull
    public ActionJournalDetails setJournalEventId(@NonNull String journalEventId) {
      if (journalEventId == null) {
        throw new IllegalArgumentException("Argument \"journalEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("journalEventId", journalEventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds the Bundle when asked rather than caching it, so the result always reflects the
      // latest setter call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("journalEventId")) {
        String journalEventId = (String) arguments.get("journalEventId");
        __result.putString("journalEventId", journalEventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id the navigator uses to find the edge in the graph; it is constant for the
      // class and takes no part in the Bundle.
      return R.id.action_journal_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getJournalEventId() {
      return (String) arguments.get("journalEventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionJournalDetails that = (ActionJournalDetails) object;
      // Because equals compares exact classes, a journal request and an aura request with the same
      // id string are still unequal.
      if (arguments.containsKey("journalEventId") != that.arguments.containsKey("journalEventId")) {
        return false;
      }
      if (getJournalEventId() != null ? !getJournalEventId().equals(that.getJournalEventId()) : that.getJournalEventId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Uses 0 for a null id, so the hash never throws even though the getter is declared
      // @NonNull.
      __result = 31 * __result + (getJournalEventId() != null ? getJournalEventId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionJournalDetails(actionId=" + getActionId() + "){"
          + "journalEventId=" + getJournalEventId()
          + "}";
    }
  }

  /**
   * Carries a side effect event id under the key sideEffectEventId for
   * R.id.action_side_effect_details.
   */
  public static class ActionSideEffectDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSideEffectDetails(@NonNull String sideEffectEventId) {
      // Guards the private constructor, which the static factory actionSideEffectDetails calls
      // with the caller's argument.
      if (sideEffectEventId == null) {
        throw new IllegalArgumentException("Argument \"sideEffectEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sideEffectEventId", sideEffectEventId);
    }

    /**
     * Lets the target be changed after creation; the same non-null rule applies as at
     * construction.
     */
    @NonNull
    public ActionSideEffectDetails setSideEffectEventId(@NonNull String sideEffectEventId) {
      if (sideEffectEventId == null) {
        throw new IllegalArgumentException("Argument \"sideEffectEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sideEffectEventId", sideEffectEventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Returns a Bundle with exactly one String entry, because the map only ever holds the one
      // key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("sideEffectEventId")) {
        String sideEffectEventId = (String) arguments.get("sideEffectEventId");
        __result.putString("sideEffectEventId", sideEffectEventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_side_effect_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSideEffectEventId() {
      // Returns whatever the constructor or the last setter call stored.
      return (String) arguments.get("sideEffectEventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSideEffectDetails that = (ActionSideEffectDetails) object;
      // Key presence is compared before value equality, matching the order used by every detail
      // class in this holder.
      if (arguments.containsKey("sideEffectEventId") != that.arguments.containsKey("sideEffectEventId")) {
        return false;
      }
      if (getSideEffectEventId() != null ? !getSideEffectEventId().equals(that.getSideEffectEventId()) : that.getSideEffectEventId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // The product 31*__result may overflow int for large hashes; Java int arithmetic wraps, so
      // the result is still a stable hash.
      __result = 31 * __result + (getSideEffectEventId() != null ? getSideEffectEventId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSideEffectDetails(actionId=" + getActionId() + "){"
          + "sideEffectEventId=" + getSideEffectEventId()
          + "}";
    }
  }

  /**
   * Carries the device dose event id under singleDeviceDoseEventId for
   * R.id.action_single_device_dose_details.
   */
  public static class ActionSingleDeviceDoseDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSingleDeviceDoseDetails(@NonNull String singleDeviceDoseEventId) {
      // Fails fast with IllegalArgumentException so that a null never reaches putString in
      // getArguments.
      if (singleDeviceDoseEventId == null) {
        throw new IllegalArgumentException("Argument \"singleDeviceDoseEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("singleDeviceDoseEventId", singleDeviceDoseEventId);
    }

    /**
     * Chaining setter; the returned object is the same instance, not a copy.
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

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle per call, filled from the map under the same key used to store it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("singleDeviceDoseEventId")) {
        String singleDeviceDoseEventId = (String) arguments.get("singleDeviceDoseEventId");
        __result.putString("singleDeviceDoseEventId", singleDeviceDoseEventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_single_device_dose_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSingleDeviceDoseEventId() {
      // Cast is safe because only the constructor and setter write this key, and both write
      // Strings.
      return (String) arguments.get("singleDeviceDoseEventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSingleDeviceDoseDetails that = (ActionSingleDeviceDoseDetails) object;
      // The key is always present after construction, so in practice this line never returns
      // false.
      if (arguments.containsKey("singleDeviceDoseEventId") != that.arguments.containsKey("singleDeviceDoseEventId")) {
        return false;
      }
      if (getSingleDeviceDoseEventId() != null ? !getSingleDeviceDoseEventId().equals(that.getSingleDeviceDoseEventId()) : that.getSingleDeviceDoseEventId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Same recipe as the other classes: start at 1, fold in the id hash, then the constant
      // action id.
      __result = 31 * __result + (getSingleDeviceDoseEventId() != null ? getSingleDeviceDoseEventId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSingleDeviceDoseDetails(actionId=" + getActionId() + "){"
          + "singleDeviceDoseEventId=" + getSingleDeviceDoseEventId()
          + "}";
    }
  }

  /**
   * Carries the medication dose event id under singleMedDoseEventId for
   * R.id.action_single_med_dose_details.
   */
  public static class ActionSingleMedDoseDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSingleMedDoseDetails(@NonNull String singleMedDoseEventId) {
      // Null is refused here and in the setter, the only two places that write the map.
      if (singleMedDoseEventId == null) {
        throw new IllegalArgumentException("Argument \"singleMedDoseEventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("singleMedDoseEventId", singleMedDoseEventId);
    }

    /**
     * Replaces the stored medication dose id; the argument name in the message matches the Bundle
     * key.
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

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The Bundle holds at most one entry, keyed by the same string the map uses.
      Bundle __result = new Bundle();
      if (arguments.containsKey("singleMedDoseEventId")) {
        String singleMedDoseEventId = (String) arguments.get("singleMedDoseEventId");
        __result.putString("singleMedDoseEventId", singleMedDoseEventId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_single_med_dose_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSingleMedDoseEventId() {
      return (String) arguments.get("singleMedDoseEventId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSingleMedDoseDetails that = (ActionSingleMedDoseDetails) object;
      // Compares key presence first so that the null-safe value check below sees like with like.
      if (arguments.containsKey("singleMedDoseEventId") != that.arguments.containsKey("singleMedDoseEventId")) {
        return false;
      }
      if (getSingleMedDoseEventId() != null ? !getSingleMedDoseEventId().equals(that.getSingleMedDoseEventId()) : that.getSingleMedDoseEventId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Equal objects produce equal hashes, since both use the id and the action id and nothing
      // else.
      __result = 31 * __result + (getSingleMedDoseEventId() != null ? getSingleMedDoseEventId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionSingleMedDoseDetails(actionId=" + getActionId() + "){"
          + "singleMedDoseEventId=" + getSingleMedDoseEventId()
          + "}";
    }
  }

  /**
   * Carries an appointment id under the key appointmentId for R.id.action_appointment_details.
   */
  public static class ActionAppointmentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentDetails(@NonNull String appointmentId) {
      // The explicit check backs up the @NonNull annotation, which does not stop null at run time.
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
    }

    /**
     * Chaining setter; it overwrites the one appointmentId entry.
     */
    @NonNull
    public ActionAppointmentDetails setAppointmentId(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle from the map; an empty map would yield an empty Bundle, though the
      // constructor always fills it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("appointmentId")) {
        String appointmentId = (String) arguments.get("appointmentId");
        __result.putString("appointmentId", appointmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_appointment_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentDetails that = (ActionAppointmentDetails) object;
      // Both sides are ActionAppointmentDetails here, so key presence and the id alone decide
      // equality.
      if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
        return false;
      }
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // For an appointmentId "b" (hashCode 98), __result becomes 31+98 = 129, then 31*129 +
      // actionId = 3999 + actionId.
      __result = 31 * __result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentDetails(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }

  /**
   * Uses the same appointmentId key as ActionAppointmentDetails but a different action id, so the
   * same id string can be sent to a different destination.
   */
  public static class ActionSplfAppointmentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplfAppointmentDetails(@NonNull String appointmentId) {
      // The check matches ActionAppointmentDetails, so both appointment paths reject null the same
      // way.
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
    }

    @NonNull
    public ActionSplfAppointmentDetails setAppointmentId(@NonNull String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces a Bundle identical in shape to ActionAppointmentDetails; the destination is
      // chosen by getActionId, not by the Bundle contents.
      Bundle __result = new Bundle();
      if (arguments.containsKey("appointmentId")) {
        String appointmentId = (String) arguments.get("appointmentId");
        __result.putString("appointmentId", appointmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splf_appointment_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class check keeps an ActionSplfAppointmentDetails from equaling an
      // ActionAppointmentDetails with the same appointmentId.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplfAppointmentDetails that = (ActionSplfAppointmentDetails) object;
      if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
        return false;
      }
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // For equal appointment ids, this hash differs from ActionAppointmentDetails only through
      // the action id term added on the next line.
      __result = 31 * __result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // The class name in the text tells the two appointment requests apart in logs, since their
      // argument lines read the same.
      return "ActionSplfAppointmentDetails(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }
}
