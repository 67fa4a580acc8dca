/*
 * Holds the navigation actions leading away from the diagnosis timing screen: its own action
 * toward the past medication destination with an optional isEdit flag, plus four shared actions
 * forwarded to ProfileSeizuresNavigationDirections. A caller takes an action from a static
 * factory, optionally chains setIsEdit, and navigation reads getActionId and getArguments.
 * getArguments copies the flag from the instance map into a new Bundle. Equality and hashing use
 * the action id and the flag, so two identical requests compare equal.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.ProfileSeizuresNavigationDirections.ActionBackToProfileSeizureDetailFragment;
import com.misano.epsy.ProfileSeizuresNavigationDirections.ActionStartDiagnosis;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileSeizureDiagnosisTimeFragmentDirections {
  private ProfileSeizureDiagnosisTimeFragmentDirections() {
  }

  @NonNull
  public static ActionToProfileSeizureDiagnosisPastMedicationFragment actionToProfileSeizureDiagnosisPastMedicationFragment(
      ) {
    return new ActionToProfileSeizureDiagnosisPastMedicationFragment();
  }

  @NonNull
  public static NavDirections actionFinishSeizures() {
    return ProfileSeizuresNavigationDirections.actionFinishSeizures();
  }

  @NonNull
  public static ActionStartDiagnosis actionStartDiagnosis() {
    return ProfileSeizuresNavigationDirections.actionStartDiagnosis();
  }

  @NonNull
  public static NavDirections actionBackToSeizuresProfile() {
    return ProfileSeizuresNavigationDirections.actionBackToSeizuresProfile();
  }

  @NonNull
  public static ActionBackToProfileSeizureDetailFragment actionBackToProfileSeizureDetailFragment(
      @NonNull String seizureId) {
    return ProfileSeizuresNavigationDirections.actionBackToProfileSeizureDetailFragment(seizureId);
  }

  public static class ActionToProfileSeizureDiagnosisPastMedicationFragment implements NavDirections {
    /**
     * Raw map of argument name to boxed value; only keys a caller has set are present.
     */
    private final HashMap arguments = new HashMap();

    private ActionToProfileSeizureDiagnosisPastMedicationFragment() {
    }

    @NonNull
    public ActionToProfileSeizureDiagnosisPastMedicationFragment setIsEdit(boolean isEdit) {
      // The primitive is boxed on storage, so a stored isEdit is never null and unboxing it in the
      // getters cannot fail.
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (boolean) arguments.get("isEdit");
        __outBundle.putBoolean("isEdit", isEdit);
      } else {
        // A missing flag is passed on as false, so the destination always finds the key.
        __outBundle.putBoolean("isEdit", false);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_to_profileSeizureDiagnosisPastMedicationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      // The && short-circuits, so the cast and unboxing run only when the key exists; an unset
      // flag reads as false.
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
      ActionToProfileSeizureDiagnosisPastMedicationFragment that = (ActionToProfileSeizureDiagnosisPastMedicationFragment) object;
      // Presence is compared first: setIsEdit(false) and no call at all differ here, although
      // getIsEdit returns false for both.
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
      // True adds 1 and false adds 0, so true gives 32 * 31 + actionId = 992 + actionId and false
      // gives 961 + actionId.
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToProfileSeizureDiagnosisPastMedicationFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }
}
