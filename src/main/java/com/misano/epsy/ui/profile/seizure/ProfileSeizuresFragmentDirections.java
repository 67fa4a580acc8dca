/*
 * Builds the navigation directions used to leave the profile seizures screen. Each factory either
 * creates one of the action classes nested below or hands the call to
 * ProfileSeizuresNavigationDirections for actions shared across that graph. Each nested action
 * keeps its arguments in a private map, filled by chained setters, and turns that map into a
 * Bundle in getArguments. getActionId supplies the resource id the navigator follows. Equality and
 * hashing combine the argument state with that id, so two directions with the same target and the
 * same arguments compare equal.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileSeizuresFragmentDirections {
  /**
   * Private, so the class only groups the static factory methods and is never instantiated.
   */
  private ProfileSeizuresFragmentDirections() {
  }

  /**
   * Returns a direction with no seizureId stored. Its bundle still carries the key, with a null
   * value, unless setSeizureId is called.
   */
  public static ActionProfileAddSeizureTypeFragment actionProfileAddSeizureTypeFragment() {
    return new ActionProfileAddSeizureTypeFragment();
  }

  /**
   * The seizureId is required. A null value makes the action's constructor throw
   * IllegalArgumentException before any direction is returned.
   */
  public static ActionProfileSeizureDetailFragment actionProfileSeizureDetailFragment(
      String seizureId) {
    return new ActionProfileSeizureDetailFragment(seizureId);
  }

  /**
   * isEdit starts unset, and both the bundle and the getter read an unset flag as false.
   */
  public static ActionSeizuresToProfileSeizureDiagnosisTimeFragment actionSeizuresToProfileSeizureDiagnosisTimeFragment(
      ) {
    return new ActionSeizuresToProfileSeizureDiagnosisTimeFragment();
  }

  public static ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment actionSeizuresToProfileSeizureDiagnosisPastMedicationFragment(
      ) {
    return new ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment();
  }

  public static ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment actionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment(
      ) {
    return new ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment();
  }

  /**
   * Shared actions are forwarded to ProfileSeizuresNavigationDirections, so one definition serves
   * every screen that reaches them. The return types mirror what that class hands back.
   */
  public static NavDirections actionFinishSeizures() {
    return ProfileSeizuresNavigationDirections.actionFinishSeizures();
  }

  public static ProfileSeizuresNavigationDirections.ActionStartDiagnosis actionStartDiagnosis() {
    return ProfileSeizuresNavigationDirections.actionStartDiagnosis();
  }

  public static NavDirections actionBackToSeizuresProfile() {
    return ProfileSeizuresNavigationDirections.actionBackToSeizuresProfile();
  }

  /**
   * Passes seizureId to the shared factory unchanged.
   */
  public static ProfileSeizuresNavigationDirections.ActionBackToProfileSeizureDetailFragment actionBackToProfileSeizureDetailFragment(
      String seizureId) {
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  /**
   * Direction to the add-seizure-type screen, with one optional String argument.
   */
  public static class ActionProfileAddSeizureTypeFragment implements NavDirections {
    /**
     * Maps argument names to values. Whether a key is present, not only its value, matters to
     * getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileAddSeizureTypeFragment() {
    }

    /**
     * Returns this so calls can be chained. A null is accepted and stored, and it still counts as
     * the key being present.
     */
    public ActionProfileAddSeizureTypeFragment setSeizureId(String seizureId) {
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always written: either the stored value or null when nothing was set. The
      // destination therefore always finds seizureId in its arguments.
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        __result.putString("seizureId", seizureId);
      } else {
        __result.putString("seizureId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action that the navigator looks up in the navigation graph.
      return R.id.action_profileAddSeizureTypeFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSeizureId() {
      // Returns null both when no id was set and when null was set explicitly.
      return (String) arguments.get("seizureId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileAddSeizureTypeFragment that = (ActionProfileAddSeizureTypeFragment) object;
      // An instance whose seizureId was set to null is not equal to one where it was never set.
      // This holds even though both getters return null and both bundles hold null.
      if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
        return false;
      }
      if (getSeizureId() != null ? !getSeizureId().equals(that.getSeizureId()) : that.getSeizureId() != null) {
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
      // With seizureId null the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId. Both null
      // states hash alike, so equal objects still share a hash.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileAddSeizureTypeFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }

  /**
   * Direction to the seizure detail screen, whose seizureId can never be null.
   */
  public static class ActionProfileSeizureDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionProfileSeizureDetailFragment, which forwards the required id
     * here.
     */
    private ActionProfileSeizureDetailFragment(String seizureId) {
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
    }

    /**
     * Applies the same null rule as the constructor, so seizureId stays present and non-null for
     * the life of the object.
     */
    public ActionProfileSeizureDetailFragment setSeizureId(String seizureId) {
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the id, so no default branch is needed and the bundle
      // carries exactly the stored value.
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        __result.putString("seizureId", seizureId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profileSeizureDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSeizureId() {
      return (String) arguments.get("seizureId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileSeizureDetailFragment that = (ActionProfileSeizureDetailFragment) object;
      // Because every instance stores the id at construction, this presence check never differs
      // between two instances of this class.
      if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
        return false;
      }
      if (getSeizureId() != null ? !getSeizureId().equals(that.getSeizureId()) : that.getSeizureId() != null) {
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
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileSeizureDetailFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }

  /**
   * Direction to the diagnosis time screen, with an optional isEdit flag.
   */
  public static class ActionSeizuresToProfileSeizureDiagnosisTimeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeizuresToProfileSeizureDiagnosisTimeFragment() {
    }

    public ActionSeizuresToProfileSeizureDiagnosisTimeFragment setIsEdit(boolean isEdit) {
      // The boolean is boxed into the map, and the casts below unbox it. Calling setIsEdit(false)
      // still marks the key as present.
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing flag is written as false, so the destination always receives isEdit.
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (boolean) arguments.get("isEdit");
        __result.putBoolean("isEdit", isEdit);
      } else {
        __result.putBoolean("isEdit", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_seizures_to_profileSeizureDiagnosisTimeFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      // The && short-circuits, so the cast only runs when the key exists and a missing entry is
      // never unboxed.
      return arguments.containsKey("isEdit") && (boolean) arguments.get("isEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeizuresToProfileSeizureDiagnosisTimeFragment that = (ActionSeizuresToProfileSeizureDiagnosisTimeFragment) object;
      // Calling setIsEdit(false) and never calling setIsEdit give unequal objects. This is so
      // although getIsEdit, the bundle and hashCode all agree for both.
      if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
        return false;
      }
      if (getIsEdit() != that.getIsEdit()) {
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
      // With isEdit true this gives 31 * (31 + 1) + actionId = 992 + actionId. False or unset
      // gives 961 + actionId.
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeizuresToProfileSeizureDiagnosisTimeFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }

  /**
   * Handles arguments the same way as the time direction, but points at the past medication
   * screen's action id.
   */
  public static class ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment() {
    }

    public ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (boolean) arguments.get("isEdit");
        __result.putBoolean("isEdit", isEdit);
      } else {
        __result.putBoolean("isEdit", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_seizures_to_profileSeizureDiagnosisPastMedicationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      return arguments.containsKey("isEdit") && (boolean) arguments.get("isEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment that = (ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment) object;
      if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
        return false;
      }
      if (getIsEdit() != that.getIsEdit()) {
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
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSeizuresToProfileSeizureDiagnosisPastMedicationFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }

  /**
   * Handles isEdit the same way again, for the seizure frequency screen's action.
   */
  public static class ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment() {
    }

    public ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // As in the other isEdit directions, an absent flag becomes an explicit false in the bundle.
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (boolean) arguments.get("isEdit");
        __result.putBoolean("isEdit", isEdit);
      } else {
        __result.putBoolean("isEdit", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_seizures_to_profileSeizureDiagnosisSeizureFrequencyFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      return arguments.containsKey("isEdit") && (boolean) arguments.get("isEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment that = (ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment) object;
      if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
        return false;
      }
      if (getIsEdit() != that.getIsEdit()) {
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
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints getIsEdit, so an unset flag appears as false.
     */
    @Override
    public String toString() {
      return "ActionSeizuresToProfileSeizureDiagnosisSeizureFrequencyFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }
}
