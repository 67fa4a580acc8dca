/*
 * Builds the navigation actions that a home screen hands to an androidx Navigation controller,
 * each one a NavDirections that pairs an R.id action id with a Bundle of arguments. Actions
 * without arguments use ActionOnlyNavDirections, and many factories simply forward to
 * MobileNavigationDirections, so those shared actions can also be reached through this class. The
 * nested action classes collect arguments in a private HashMap through chained setters.
 * getArguments then copies that map into a new Bundle and fills in defaults for keys that were
 * never set. equals and hashCode look at both the stored values and the action id, so two
 * instances built with the same setter calls compare equal.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor stops anyone creating an instance, so callers use only the static
   * factories.
   */
  private HomeFragmentDirections() {
  }

  /**
   * Returns a builder with no arguments stored; until setDataRange is called, the bundle falls
   * back to the default value.
   */
  public static ActionInsightsFromHome actionInsightsFromHome() {
    return new ActionInsightsFromHome();
  }

  /**
   * ActionOnlyNavDirections carries just the action id and passes no arguments to the destination.
   */
  public static NavDirections actionInsightsHostFromHome() {
    return new ActionOnlyNavDirections(R.id.action_insights_host_from_home);
  }

  public static NavDirections actionTimelineFromHome() {
    return new ActionOnlyNavDirections(R.id.action_timeline_from_home);
  }

  public static NavDirections actionContentFromHome() {
    return new ActionOnlyNavDirections(R.id.action_content_from_home);
  }

  public static ActionShowArticleFromHome actionShowArticleFromHome() {
    return new ActionShowArticleFromHome();
  }

  public static NavDirections actionShowNewProfile() {
    return new ActionOnlyNavDirections(R.id.action_show_new_profile);
  }

  public static NavDirections actionShowCaregivers() {
    return new ActionOnlyNavDirections(R.id.action_show_caregivers);
  }

  public static NavDirections actionShowPastMedicationTaskFromHome() {
    return new ActionOnlyNavDirections(R.id.action_show_past_medication_task_from_home);
  }

  public static NavDirections actionTaskSetupHealthConnect() {
    return new ActionOnlyNavDirections(R.id.action_task_setup_health_connect);
  }

  public static ActionShowAppointments actionShowAppointments() {
    return new ActionShowAppointments();
  }

  /**
   * The appointment id is required here and goes to the constructor, so this action's map holds
   * that key from the moment it is created.
   */
  public static ActionShowSplfAppointment actionShowSplfAppointment(String appointmentId) {
    return new ActionShowSplfAppointment(appointmentId);
  }

  /**
   * Every factory from here to the end forwards to MobileNavigationDirections and returns its
   * result unchanged, so the action id and argument rules are set there.
   */
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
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

  /**
   * The arrays and the medType string are passed on as given; this method neither checks nor
   * copies them.
   */
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      String[] medicationIds, String[] medicationNames, String medType) {
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIds, medicationNames, medType);
  }

  public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      String videoId, boolean showOnlogDialog) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(videoId, showOnlogDialog);
  }

  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }

  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  /**
   * Goes to the action_insights_from_home destination and takes one optional string argument,
   * dataRange.
   */
  public static class ActionInsightsFromHome implements NavDirections {
    /**
     * The keys are the Bundle keys themselves. A key is present only after its setter has run, and
     * a key set to null still counts as present.
     */
    private final HashMap arguments = new HashMap();

    private ActionInsightsFromHome() {
    }

    /**
     * Returns this so calls can be chained. A null value is stored as is and later reaches the
     * bundle as null, not as the default.
     */
    public ActionInsightsFromHome setDataRange(String dataRange) {
      this.arguments.put("dataRange", dataRange);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The check is containsKey rather than a null test, so an explicit null is kept. For
      // example, setDataRange(null) puts null in the bundle, while never calling the setter puts
      // "MONTH".
      if (arguments.containsKey("dataRange")) {
        String dataRange = (String) arguments.get("dataRange");
        __outBundle.putString("dataRange", dataRange);
      } else {
        __outBundle.putString("dataRange", "MONTH");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_insights_from_home;
    }

    /**
     * Returns null when the argument was never set, so the getter does not report the "MONTH"
     * default that getArguments would send.
     */
    @SuppressWarnings("unchecked")
    public String getDataRange() {
      return (String) arguments.get("dataRange");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInsightsFromHome that = (ActionInsightsFromHome) object;
      // Presence is compared before the value, so an unset argument and one explicitly set to null
      // count as different.
      if (arguments.containsKey("dataRange") != that.arguments.containsKey("dataRange")) {
        return false;
      }
      // Null-safe comparison: two nulls match, and a null never matches a non-null value.
      if (getDataRange() != null ? !getDataRange().equals(that.getDataRange()) : that.getDataRange() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The usual 31-multiplier hash over the getter values and the action id. Presence is not
      // part of the hash, so unset and explicit null hash the same, which still agrees with the
      // stricter equals.
      int result = 1;
      result = 31 * result + (getDataRange() != null ? getDataRange().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the getter values, so an unset argument prints as null rather than as its bundle
      // default.
      return "ActionInsightsFromHome(actionId=" + getActionId() + "){"
          + "dataRange=" + getDataRange()
          + "}";
    }
  }

  /**
   * Goes to action_show_article_from_home and takes two optional string arguments, article_id and
   * origin_location.
   */
  public static class ActionShowArticleFromHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionShowArticleFromHome() {
    }

    public ActionShowArticleFromHome setArticleId(String articleId) {
      this.arguments.put("article_id", articleId);
      return this;
    }

    public ActionShowArticleFromHome setOriginLocation(String originLocation) {
      this.arguments.put("origin_location", originLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("article_id")) {
        String articleId = (String) arguments.get("article_id");
        __outBundle.putString("article_id", articleId);
      } else {
        // The article id defaults to "-1" in the bundle, but getArticleId still returns null when
        // it was never set.
        __outBundle.putString("article_id", "-1");
      }
      if (arguments.containsKey("origin_location")) {
        String originLocation = (String) arguments.get("origin_location");
        __outBundle.putString("origin_location", originLocation);
      } else {
        // putString with null still writes the key, so the resulting bundle always contains both
        // keys.
        __outBundle.putString("origin_location", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_show_article_from_home;
    }

    @SuppressWarnings("unchecked")
    public String getArticleId() {
      return (String) arguments.get("article_id");
    }

    @SuppressWarnings("unchecked")
    public String getOriginLocation() {
      return (String) arguments.get("origin_location");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShowArticleFromHome that = (ActionShowArticleFromHome) object;
      if (arguments.containsKey("article_id") != that.arguments.containsKey("article_id")) {
        return false;
      }
      if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
        return false;
      }
      if (arguments.containsKey("origin_location") != that.arguments.containsKey("origin_location")) {
        return false;
      }
      if (getOriginLocation() != null ? !getOriginLocation().equals(that.getOriginLocation()) : that.getOriginLocation() != null) {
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
      result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
      result = 31 * result + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowArticleFromHome(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", originLocation=" + getOriginLocation()
          + "}";
    }
  }

  /**
   * Goes to action_show_appointments and takes three optional arguments: two strings and the
   * boolean createNew.
   */
  public static class ActionShowAppointments implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionShowAppointments() {
    }

    public ActionShowAppointments setAppointmentId(String appointmentId) {
      this.arguments.put("appointmentId", appointmentId);
      return this;
    }

    public ActionShowAppointments setCreateNew(boolean createNew) {
      // The boolean is autoboxed into a Boolean when it is stored in the raw map.
      this.arguments.put("createNew", createNew);
      return this;
    }

    public ActionShowAppointments setUserId(String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("appointmentId")) {
        String appointmentId = (String) arguments.get("appointmentId");
        __outBundle.putString("appointmentId", appointmentId);
      } else {
        __outBundle.putString("appointmentId", null);
      }
      if (arguments.containsKey("createNew")) {
        // The unboxing cast works because setCreateNew is the only code that writes this key, and
        // it always writes a boolean.
        boolean createNew = (boolean) arguments.get("createNew");
        __outBundle.putBoolean("createNew", createNew);
      } else {
        __outBundle.putBoolean("createNew", false);
      }
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __outBundle.putString("userId", userId);
      } else {
        __outBundle.putString("userId", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_show_appointments;
    }

    @SuppressWarnings("unchecked")
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNew() {
      // Unlike the string getters, this returns the same false as the bundle default when the
      // value was never set.
      return arguments.containsKey("createNew") && (boolean) arguments.get("createNew");
    }

    @SuppressWarnings("unchecked")
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShowAppointments that = (ActionShowAppointments) object;
      if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
        return false;
      }
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      // getCreateNew turns "unset" into false, so this presence check is the only thing that tells
      // an unset flag apart from one set to false.
      if (arguments.containsKey("createNew") != that.arguments.containsKey("createNew")) {
        return false;
      }
      // Reached only when both sides have the same presence, so this compares the actual flag
      // values.
      if (getCreateNew() != that.getCreateNew()) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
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
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      // The boolean adds 1 or 0, so an unset flag and a false flag give the same hash.
      result = 31 * result + (getCreateNew() ? 1 : 0);
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowAppointments(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + ", createNew=" + getCreateNew()
          + ", userId=" + getUserId()
          + "}";
    }
  }

  /**
   * Goes to action_show_splf_appointment with one required string argument, appointmentId,
   * supplied through the factory.
   */
  public static class ActionShowSplfAppointment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionShowSplfAppointment(String appointmentId) {
        // The key is stored here, and nothing in this class removes it, so it is present in every
        // instance, even when the value passed in is null.
        this.arguments.put("appointmentId", appointmentId);
    }

    /**
     * Replaces the id given at construction and returns this for chaining.
     */
    public ActionShowSplfAppointment setAppointmentId(String appointmentId) {
        this.arguments.put("appointmentId", appointmentId);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // There is no else branch with a default, because the constructor has already stored this
      // key.
      if (arguments.containsKey("appointmentId")) {
        String appointmentId = (String) arguments.get("appointmentId");
        __outBundle.putString("appointmentId", appointmentId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_show_splf_appointment;
    }

    @SuppressWarnings("unchecked")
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
      ActionShowSplfAppointment that = (ActionShowSplfAppointment) object;
      // The constructor sets this key on every instance, so this check always passes and equality
      // depends on the id value and the action id.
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
      int result = 1;
      // Hashes the id value and the action id in the same order that equals compares them.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowSplfAppointment(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }
}
