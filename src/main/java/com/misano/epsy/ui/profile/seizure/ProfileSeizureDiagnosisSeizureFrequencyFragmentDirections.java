/*
 * Describes where navigation may go next from this screen: one action of its own toward the
 * add-seizure-type destination, carrying an optional, nullable seizureId, and four shared actions
 * forwarded unchanged to ProfileSeizuresNavigationDirections. A caller gets the action from its
 * factory, may chain setSeizureId, and passes it to navigation, which reads the action id and
 * builds a Bundle from the argument map. Because the map is read at each call, a later setter call
 * changes what the next getArguments returns.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.ProfileSeizuresNavigationDirections;
import com.misano.epsy.ProfileSeizuresNavigationDirections.ActionBackToProfileSeizureDetailFragment;
import com.misano.epsy.ProfileSeizuresNavigationDirections.ActionStartDiagnosis;
import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileSeizureDiagnosisSeizureFrequencyFragmentDirections {
  private ProfileSeizureDiagnosisSeizureFrequencyFragmentDirections() {
  }

  @NonNull
  public static ActionDiagnosisToProfileAddSeizureTypeFragment actionDiagnosisToProfileAddSeizureTypeFragment(
      ) {
    return new ActionDiagnosisToProfileAddSeizureTypeFragment();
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

  public static class ActionDiagnosisToProfileAddSeizureTypeFragment implements NavDirections {
    /**
     * Keys appear here only after setSeizureId; a key mapped to null is still distinct from a
     * missing key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDiagnosisToProfileAddSeizureTypeFragment() {
    }

    @NonNull
    public ActionDiagnosisToProfileAddSeizureTypeFragment setSeizureId(
        @Nullable String seizureId) {
      // Null is accepted and stored, so a caller can explicitly record that no seizure is chosen.
      this.arguments.put("seizureId", seizureId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("seizureId")) {
        String seizureId = (String) arguments.get("seizureId");
        __outBundle.putString("seizureId", seizureId);
      } else {
        // Without a call to setSeizureId the destination still sees the seizureId key, holding
        // null.
        __outBundle.putString("seizureId", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_diagnosis_to_profileAddSeizureTypeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSeizureId() {
      // Returns null both when the id was never set and when it was set to null; HashMap.get does
      // not separate the two cases.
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
      ActionDiagnosisToProfileAddSeizureTypeFragment that = (ActionDiagnosisToProfileAddSeizureTypeFragment) object;
      // A set-to-null action and a never-set action are therefore unequal, even though their
      // getters and hash codes match.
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
      // With a null id this term is 31 * 1 + 0 = 31, so the final result is 961 + actionId.
      result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDiagnosisToProfileAddSeizureTypeFragment(actionId=" + getActionId() + "){"
          + "seizureId=" + getSeizureId()
          + "}";
    }
  }
}
