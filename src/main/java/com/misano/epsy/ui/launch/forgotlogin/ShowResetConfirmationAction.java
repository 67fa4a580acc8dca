/*
 * Describes navigation to the reset confirmation screen. It carries the user's email address under
 * the same userEmailAddress key that PasswordResetConfirmationFragmentArgs.fromBundle reads, so
 * the value survives the round trip through a Bundle.
 */
package com.misano.epsy.ui.launch.forgotlogin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;
import java.util.HashMap;

public final class ShowResetConfirmationAction implements NavDirections {
    public final HashMap arguments;

    public ShowResetConfirmationAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null address throws IllegalArgumentException, so every instance holds the key with a
        // non-null value.
        if (str != null) {
            hashMap.put("userEmailAddress", str);
            return;
        }
        throw new IllegalArgumentException("Argument \"userEmailAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, and the string is copied in under the same key when
        // present.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("userEmailAddress")) {
            bundle.putString("userEmailAddress", (String) hashMap.get("userEmailAddress"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_show_reset_confirmation;
    }

    public final String getUserEmailAddress() {
        return (String) this.arguments.get("userEmailAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ShowResetConfirmationAction.class == obj.getClass()) {
            ShowResetConfirmationAction showResetConfirmationAction = (ShowResetConfirmationAction) obj;
            // The action id is not compared, since every instance of this class returns the same
            // one.
            if (this.arguments.containsKey("userEmailAddress") != showResetConfirmationAction.arguments.containsKey("userEmailAddress")) {
                return false;
            }
            if (getUserEmailAddress() == null ? showResetConfirmationAction.getUserEmailAddress() == null : getUserEmailAddress().equals(showResetConfirmationAction.getUserEmailAddress())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the address with the action id as (31 + addressHash) * 31 + actionId;
        // for example, an address hashing to 5 gives 36 * 31 = 1116 plus the action id.
        return (31 + (getUserEmailAddress() != null ? getUserEmailAddress().hashCode() : 0)) * 31 + R.id.action_show_reset_confirmation;
    }

    @Override
    public final String toString() {
        return "ActionShowResetConfirmation(actionId=" + getActionId() + "){userEmailAddress=" + getUserEmailAddress() + "}";
    }
}
