/*
 * Creates navigation directions for a seizure-profile screen whose local action requires a seizure
 * id. The nested ActionProfileSeizureDetailFragment takes the id in its constructor and rejects
 * null there and in its setter, so a usable object never lacks a non-null id. The id sits in a map
 * until navigation calls getArguments, which copies it into a Bundle. The remaining methods
 * forward unchanged to ProfileSeizuresNavigationDirections, and the class holds no state of its
 * own.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileAddSeizureNameFragmentDirections {
  private ProfileAddSeizureNameFragmentDirections() {
  }

  @NonNull
  public static ActionProfileSeizureDetailFragment actionProfileSeizureDetailFragment(
      @NonNull String seizureId) {
    // The factory demands the id up front, so the returned object is complete and navigation does
    // not depend on a later setter call.
    return new ActionProfileSeizureDetailFragment(seizureId);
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
    // This shared action also takes a non-null seizureId, forwarded as given.
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  public static class ActionProfileSeizureDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileSeizureDetailFragment(@NonNull String seizureId) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
      // into an IllegalArgumentException right away.
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      // The key is stored here and never removed, so every instance carries it from construction
      // on.
      this.arguments.put("seizureId", seizureId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfileSeizureDetailFragment setSeizureId(@NonNull String seizureId) {
      // The setter rejects null too, so the stored value can never become null after construction.
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
      // Returning this allows chaining; a later value replaces the id from the constructor.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores the key and nothing removes it, so this branch runs on every call
      // and the Bundle always holds a non-null "seizureId".
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        __result.putString("seizureId", seizureId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is constant and does not depend on the stored id.
      return R.id.action_profileSeizureDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSeizureId() {
      // This is non-null, because both the constructor and the setter throw on null.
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
      if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
        return false;
      }
      // Both ids are non-null here, so this comes down to a plain string equality check on the
      // seizure id.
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
      // For id "a" (hashCode 97), result becomes 31 × 1 + 97 = 128, and the next step gives 3968 +
      // actionId.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // This prints, for example, "ActionProfileSeizureDetailFragment(actionId=<id>){seizureId=a}"
      // for id "a".
      return "ActionProfileSeizureDetailFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
