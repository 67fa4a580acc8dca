/*
 * Holds the userEmailAddress navigation argument for the reset confirmation screen in a map.
 * fromBundle reads it from a Bundle, and equals, hashCode and toString are all based on that
 * single value.
 */
package com.misano.epsy.ui.launch.forgotlogin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PasswordResetConfirmationFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * The no-arg constructor leaves the map empty, so getUserEmailAddress returns null until
     * fromBundle fills it.
     */
    public PasswordResetConfirmationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The class loader is set before any read. A missing key and a null value each throw
     * IllegalArgumentException, so an instance built here always holds a non-null address.
     */
    public static PasswordResetConfirmationFragmentArgs fromBundle(Bundle bundle) {
        PasswordResetConfirmationFragmentArgs passwordResetConfirmationFragmentArgs = new PasswordResetConfirmationFragmentArgs();
        bundle.setClassLoader(PasswordResetConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userEmailAddress")) {
            String string = bundle.getString("userEmailAddress");
            if (string != null) {
                passwordResetConfirmationFragmentArgs.arguments.put("userEmailAddress", string);
                return passwordResetConfirmationFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"userEmailAddress\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"userEmailAddress\" is missing and does not have an android:defaultValue");
    }

    public final String getUserEmailAddress() {
        return (String) this.arguments.get("userEmailAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PasswordResetConfirmationFragmentArgs.class == obj.getClass()) {
            PasswordResetConfirmationFragmentArgs passwordResetConfirmationFragmentArgs = (PasswordResetConfirmationFragmentArgs) obj;
            // Key presence is compared first, then the values, with two null values counted as
            // equal.
            if (this.arguments.containsKey("userEmailAddress") != passwordResetConfirmationFragmentArgs.arguments.containsKey("userEmailAddress")) {
                return false;
            }
            if (getUserEmailAddress() == null ? passwordResetConfirmationFragmentArgs.getUserEmailAddress() == null : getUserEmailAddress().equals(passwordResetConfirmationFragmentArgs.getUserEmailAddress())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the address hash, or just 31 when there is no address, so two empty
        // instances both hash to 31 and also compare equal.
        if (getUserEmailAddress() != null) {
            return 31 + getUserEmailAddress().hashCode();
        }
        return 31;
    }

    @Override
    public final String toString() {
        return "PasswordResetConfirmationFragmentArgs{userEmailAddress=" + getUserEmailAddress() + "}";
    }
}
