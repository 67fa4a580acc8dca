/*
 * Builds the navigation actions that lead away from the seizure detail screen of the profile
 * seizure flow. Three of them open the name, awareness and type editing screens. Each of the three
 * is a separate value object with its own map holding an optional seizure id and its own
 * navigation resource id. The remaining actions are passed through from
 * ProfileSeizuresNavigationDirections. To open an editing screen, a caller gets an action from a
 * factory, may set the seizure id, and navigates with it. The destination then receives a Bundle
 * that always contains the "seizureId" key.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileSeizureDetailFragmentDirections {
  /**
   * Private so that actions come only from the static factories below.
   */
  private ProfileSeizureDetailFragmentDirections() {
  }

  @NonNull
  public static ActionDetailsProfileAddSeizureNameFragment actionDetailsProfileAddSeizureNameFragment(
      ) {
    // The factories take no arguments because seizureId is optional and is set afterwards through
    // the returned object.
    return new ActionDetailsProfileAddSeizureNameFragment();
  }

  @NonNull
  public static ActionDetailsProfileAddSeizureAwareFragment actionDetailsProfileAddSeizureAwareFragment(
      ) {
    return new ActionDetailsProfileAddSeizureAwareFragment();
  }

  @NonNull
  public static ActionDetailsProfileAddSeizureTypeFragment actionDetailsProfileAddSeizureTypeFragment(
      ) {
    return new ActionDetailsProfileAddSeizureTypeFragment();
  }

  @NonNull
  public static NavDirections actionFinishSeizures() {
    return ProfileSeizuresNavigationDirections.actionFinishSeizures();
  }

  @NonNull
  public static ProfileSeizuresNavigationDirections.ActionStartDiagnosis actionStartDiagnosis() {
    return ProfileSeizuresNavigationDirections.actionStartDiagnosis();
  }

  @NonNull
  public static NavDirections actionBackToSeizuresProfile() {
    return ProfileSeizuresNavigationDirections.actionBackToSeizuresProfile();
  }

  @NonNull
  public static ProfileSeizuresNavigationDirections.ActionBackToProfileSeizureDetailFragment actionBackToProfileSeizureDetailFragment(
      @NonNull String seizureId) {
    // seizureId is required here, unlike in the editing actions, because this shared action takes
    // it as a factory parameter.
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  /**
   * Points to the awareness editor. Its equality and hashing use only the seizure id and the
   * action id.
   */
  public static class ActionDetailsProfileAddSeizureAwareFragment implements NavDirections {
    /**
     * Holds the "seizureId" key only after setSeizureId has been called, whether the value is null
     * or not.
     */
    private final HashMap arguments = new HashMap();

    private ActionDetailsProfileAddSeizureAwareFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDetailsProfileAddSeizureAwareFragment setSeizureId(@Nullable String seizureId) {
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always gets the key: the stored value when one was set, otherwise null.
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
      // This resource id is all that distinguishes this action from the name and type actions,
      // whose argument handling is identical.
      return R.id.action_details__profileAddSeizureAwareFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionDetailsProfileAddSeizureAwareFragment that = (ActionDetailsProfileAddSeizureAwareFragment) object;
      // An instance never given an id is not equal to one given null, because key presence is
      // checked before values.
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
      // For id "5" the hash is 31 * (31 + "5".hashCode()) + actionId.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsProfileAddSeizureAwareFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }

  /**
   * Points to the name editor. Its argument and equality rules match the awareness action, but it
   * has its own action id.
   */
  public static class ActionDetailsProfileAddSeizureNameFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailsProfileAddSeizureNameFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDetailsProfileAddSeizureNameFragment setSeizureId(@Nullable String seizureId) {
      // Each call replaces the earlier value, and the same object is returned so calls can be
      // chained.
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Missing and null ids produce the same Bundle, so the receiving screen cannot tell them
      // apart.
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
      return R.id.action_details__profileAddSeizureNameFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionDetailsProfileAddSeizureNameFragment that = (ActionDetailsProfileAddSeizureNameFragment) object;
      // This presence check makes equals stricter than hashCode, which treats a missing id and a
      // null id alike.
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
      // A null id adds 0, so only the action id separates hashes when no seizure is chosen.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsProfileAddSeizureNameFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }

  /**
   * Points to the type editor. Like the other two, it holds at most one argument, keyed
   * "seizureId".
   */
  public static class ActionDetailsProfileAddSeizureTypeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDetailsProfileAddSeizureTypeFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDetailsProfileAddSeizureTypeFragment setSeizureId(@Nullable String seizureId) {
      // Null is accepted and stored as a key with a null value, not removed from the map.
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each call builds a new Bundle, so later changes through setSeizureId do not change Bundles
      // already returned.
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
      return R.id.action_details_profileAddSeizureTypeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionDetailsProfileAddSeizureTypeFragment that = (ActionDetailsProfileAddSeizureTypeFragment) object;
      // Two instances with the same id value can still differ if only one of them ever had
      // setSeizureId called.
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
      // Starting from 1 and multiplying by 31 mixes the id hash and the action id, so actions that
      // differ only by destination still get different hashes.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints "null" for an unset id, as getSeizureId returns null when the key is missing.
      return "ActionDetailsProfileAddSeizureTypeFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
