/*
 * Builds the navigation actions that lead away from the seizure-type screen of the profile seizure
 * flow. The action toward the awareness screen is a small value object that holds an optional
 * seizure id in a map. The other actions are passed straight through from
 * ProfileSeizuresNavigationDirections, so callers need only this class. A caller creates an
 * action, may call setSeizureId, and then passes it to the Navigation library, which reads
 * getActionId and getArguments.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileAddSeizureTypeFragmentDirections {
  /**
   * The private constructor means the class is only used through its static factory methods.
   */
  private ProfileAddSeizureTypeFragmentDirections() {
  }

  @NonNull
  public static ActionProfileAddSeizureAwareFragment actionProfileAddSeizureAwareFragment() {
    // Each call returns a new instance with no seizureId entry, so separate callers never share
    // argument state.
    return new ActionProfileAddSeizureAwareFragment();
  }

  @NonNull
  public static NavDirections actionFinishSeizures() {
    // The flow-wide actions come from ProfileSeizuresNavigationDirections, so their ids and
    // argument rules are defined there, not here.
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
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  public static class ActionProfileAddSeizureAwareFragment implements NavDirections {
    /**
     * The map starts empty, and only setSeizureId adds the "seizureId" key. Setting it to null
     * still creates the key, which matters for equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileAddSeizureAwareFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionProfileAddSeizureAwareFragment setSeizureId(@Nullable String seizureId) {
      this.arguments.put("seizureId", seizureId);
      // Returning this lets calls chain, as in
      // actionProfileAddSeizureAwareFragment().setSeizureId("7").
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches write the key, so the destination always finds "seizureId" in the Bundle,
      // holding null when it was never set.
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
      return R.id.action_profileAddSeizureAwareFragment;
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
      ActionProfileAddSeizureAwareFragment that = (ActionProfileAddSeizureAwareFragment) object;
      // Key presence is compared before the values. An unset instance and one set explicitly to
      // null are therefore unequal, even though their Bundles and hash codes match.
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
      // With a null id the hash is 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileAddSeizureAwareFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
