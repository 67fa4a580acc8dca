/*
 * Holds the navigation actions that lead away from this screen: one action of its own, which
 * carries an optional isEdit flag toward the seizure frequency destination, and four shared
 * actions forwarded unchanged to ProfileSeizuresNavigationDirections. A caller gets an action from
 * a static factory, may chain setIsEdit, and hands it to navigation, which reads getActionId and
 * getArguments. The flag lives only in the per-instance map until getArguments copies it into a
 * fresh Bundle.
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

/**
 * Only static factories are exposed; the private constructor prevents instances of the holder
 * itself.
 */
public class ProfileSeizureDiagnosisPastMedicationFragmentDirections {
  private ProfileSeizureDiagnosisPastMedicationFragmentDirections() {
  }

  @NonNull
  public static ActionToProfileSeizureDiagnosisSeizureFrequencyFragment actionToProfileSeizureDiagnosisSeizureFrequencyFragment() {
    return new ActionToProfileSeizureDiagnosisSeizureFrequencyFragment();
  }

  @NonNull
  public static NavDirections actionFinishSeizures() {
    // Forwards to the shared navigation class, so this screen offers the shared action under the
    // same name without redefining it.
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

  public static class ActionToProfileSeizureDiagnosisSeizureFrequencyFragment implements NavDirections {
    /**
     * Records only the arguments a caller actually set; whether a key is absent matters to equals
     * and to the defaults below.
     */
    private final HashMap arguments = new HashMap();

    private ActionToProfileSeizureDiagnosisSeizureFrequencyFragment() {
    }

    @NonNull
    public ActionToProfileSeizureDiagnosisSeizureFrequencyFragment setIsEdit(boolean isEdit) {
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
        // When setIsEdit was never called, the destination still receives the isEdit key,
        // defaulting to false.
        __outBundle.putBoolean("isEdit", false);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_to_profileSeizureDiagnosisSeizureFrequencyFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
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
      ActionToProfileSeizureDiagnosisSeizureFrequencyFragment that = (ActionToProfileSeizureDiagnosisSeizureFrequencyFragment) object;
      // An action whose flag was set to false is not equal to one never set, although both report
      // false and share a hash code; hashCode stays consistent with equals.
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
      // For example, with isEdit true the result becomes 31 + 1 = 32, then 32 * 31 + actionId =
      // 992 + actionId; with false it is 961 + actionId.
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToProfileSeizureDiagnosisSeizureFrequencyFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + "}";
    }
  }
}
