/*
 * Builds the navigation action that leads from the forgot-login screen to the reset confirmation
 * and carries the user's email address as its one argument. The static factory demands the address
 * up front. The returned ActionShowResetConfirmation keeps it in a map under the key
 * "userEmailAddress" and lets a setter replace it. Each call to getArguments copies it into a
 * fresh Bundle. Equality and hashing use the stored address and the action id.
 */
package com.misano.epsy.ui.launch.forgotlogin;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public class ForgotLoginFragmentDirections {
  private ForgotLoginFragmentDirections() {
  }

  /**
   * The address is required here because the action has no default for it, unlike the optional
   * arguments of other actions.
   */
  @NonNull
  public static ActionShowResetConfirmation actionShowResetConfirmation(
      @NonNull String userEmailAddress) {
    return new ActionShowResetConfirmation(userEmailAddress);
  }

  public static class ActionShowResetConfirmation implements NavDirections {
    /**
     * Maps argument names to values. The constructor always puts "userEmailAddress", so the key is
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionShowResetConfirmation(@NonNull String userEmailAddress) {
      // @NonNull is only an annotation, so a null is rejected here at run time with an
      // IllegalArgumentException.
      if (userEmailAddress == null) {
        throw new IllegalArgumentException("Argument \"userEmailAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmailAddress", userEmailAddress);
    }

    @NonNull
    public ActionShowResetConfirmation setUserEmailAddress(
        @NonNull String userEmailAddress) {
      if (userEmailAddress == null) {
        throw new IllegalArgumentException("Argument \"userEmailAddress\" is marked as non-null but was passed a null value.");
      }
      // put overwrites the earlier address. Returning this lets setter calls be chained onto the
      // factory result.
      this.arguments.put("userEmailAddress", userEmailAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits made to a returned Bundle do not change this
      // action.
      Bundle __outBundle = new Bundle();
      // This is always true after construction, so the Bundle always holds the address.
      if (arguments.containsKey("userEmailAddress")) {
        String userEmailAddress = (String) arguments.get("userEmailAddress");
        __outBundle.putString("userEmailAddress", userEmailAddress);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_show_reset_confirmation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserEmailAddress() {
      return (String) arguments.get("userEmailAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShowResetConfirmation that = (ActionShowResetConfirmation) object;
      // Key presence is compared before the values. With this action's mandatory key, the check
      // passes for any two instances.
      if (arguments.containsKey("userEmailAddress") != that.arguments.containsKey("userEmailAddress")) {
        return false;
      }
      if (getUserEmailAddress() != null ? !getUserEmailAddress().equals(that.getUserEmailAddress()) : that.getUserEmailAddress() != null) {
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
      // Uses the usual 31-multiplier combination. For example, with address hash h and action id
      // a, the result is 31 * (31 * 1 + h) + a = 961 + 31h + a, in int arithmetic that may wrap.
      result = 31 * result + (getUserEmailAddress() != null ? getUserEmailAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowResetConfirmation(actionId=" + getActionId() + "){"
          + "userEmailAddress=" + getUserEmailAddress()
          + "}";
    }
  }
}
