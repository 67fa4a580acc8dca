/*
 * Provides the navigation actions available from the seizures profile screens as static factories.
 * Two actions carry only an action id. ActionStartDiagnosis adds an optional isEdit flag that
 * defaults to false. ActionBackToProfileSeizureDetailFragment requires a non-null seizureId. Both
 * argument-bearing classes keep values in a map and write them into a fresh Bundle whenever
 * getArguments is called.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileSeizuresNavigationDirections {
  private ProfileSeizuresNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionFinishSeizures() {
    // ActionOnlyNavDirections supplies the action id with no arguments.
    return new ActionOnlyNavDirections(R.id.action_finish_seizures);
  }

  @NonNull
  public static ActionStartDiagnosis actionStartDiagnosis() {
    // isEdit stays unset here; callers chain setIsEdit on the returned object if they need true.
    return new ActionStartDiagnosis();
  }

  @NonNull
  public static NavDirections actionBackToSeizuresProfile() {
    return new ActionOnlyNavDirections(R.id.action_back_to_seizures_profile);
  }

  @NonNull
  public static ActionBackToProfileSeizureDetailFragment actionBackToProfileSeizureDetailFragment(
      @NonNull String seizureId) {
    return new ActionBackToProfileSeizureDetailFragment(seizureId);
  }

  public static class ActionStartDiagnosis implements NavDirections {
    /**
     * Stays empty until setIsEdit is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionStartDiagnosis() {
    }

    @NonNull
    public ActionStartDiagnosis setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes false when isEdit was never set, so the destination always receives the key.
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
      return R.id.action_start_diagnosis;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      // Reports false until setIsEdit has been called, as getArguments does. equals, hashCode and
      // toString call it too.
      if (!arguments.containsKey("isEdit")) {
        return false;
      }
      return (boolean) arguments.get("isEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartDiagnosis that = (ActionStartDiagnosis) object;
      // Presence is compared, so an action that had setIsEdit(false) called on it is not equal to
      // one where it was never set, even though their hashCodes match.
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
      // Worked example with isEdit false: 31*1+0 = 31, then 31*31 plus the action id gives 961
      // plus the id.
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartDiagnosis(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }

  public static class ActionBackToProfileSeizureDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBackToProfileSeizureDetailFragment(@NonNull String seizureId) {
      // The annotation is not enforced at run time, so a null passed in is rejected here with an
      // IllegalArgumentException. setSeizureId repeats the same check.
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
    }

    @NonNull
    public ActionBackToProfileSeizureDetailFragment setSeizureId(@NonNull String seizureId) {
      if (seizureId == null) {
        throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts seizureId, so this branch is always taken and the bundle
      // always carries the id.
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        __result.putString("seizureId", seizureId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_back_to_profileSeizureDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionBackToProfileSeizureDetailFragment that = (ActionBackToProfileSeizureDetailFragment) object;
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
      return "ActionBackToProfileSeizureDetailFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
