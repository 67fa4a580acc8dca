/*
 * Creates navigation directions for a seizure-profile screen. One local action is modeled by the
 * nested ActionProfileAddSeizureNameFragment, which can carry an optional seizureId, and the
 * shared actions are delegated to ProfileSeizuresNavigationDirections. The nested object collects
 * its arguments in a map through chained setters. Navigation later reads them with getArguments,
 * which copies them into a Bundle. Its equals and hashCode compare the stored id and the action
 * id, so two directions with the same target and id match.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileAddSeizureAwareFragmentDirections {
  private ProfileAddSeizureAwareFragmentDirections() {
  }

  @NonNull
  public static ActionProfileAddSeizureNameFragment actionProfileAddSeizureNameFragment() {
    // The object starts with no seizureId set, and calling setSeizureId before navigating is
    // optional.
    return new ActionProfileAddSeizureNameFragment();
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
    // Unlike the local action, this shared action requires a seizureId, annotated non-null, at
    // creation.
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  public static class ActionProfileAddSeizureNameFragment implements NavDirections {
    /**
     * The map is keyed by argument name. Whether the key is present tells an explicitly set value,
     * including null, apart from a value that was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileAddSeizureNameFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileAddSeizureNameFragment setSeizureId(String seizureId) {
      // A null value is accepted and stored, and a later call replaces an earlier one. Returning
      // this allows chaining, as in actionProfileAddSeizureNameFragment().setSeizureId("s1").
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches write the key, so the Bundle always contains "seizureId". When the id was
      // never set, the receiver reads null.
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
      // The action id is fixed and does not depend on the arguments.
      return R.id.action_profileAddSeizureNameFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSeizureId() {
      // This returns null both when the id was never set and when it was set to null.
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
      ActionProfileAddSeizureNameFragment that = (ActionProfileAddSeizureNameFragment) object;
      // An id explicitly set to null and an id never set compare as unequal here, even though
      // getSeizureId returns null for both.
      if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
        return false;
      }
      // This is a null-safe string comparison. Two null ids pass this step, and a null id never
      // equals a non-null one.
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
      // With a null id this step gives 31 × 1 + 0 = 31, and the next step gives 961 + actionId.
      // Both null cases hash alike, which stays consistent with equals.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // With no id set, this prints, for example,
      // "ActionProfileAddSeizureNameFragment(actionId=<id>){seizureId=null}".
      return "ActionProfileAddSeizureNameFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
