/*
 * Reads the awareness step's navigation arguments from a Bundle into a map keyed by seizureId.
 * fromBundle stores that key in both branches, as null when the bundle lacks it. Because of this,
 * getSeizureId returns null whether the argument was missing or null. equals, hashCode and
 * toString all go through getSeizureId.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileAddSeizureAwareFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProfileAddSeizureAwareFragmentArgs fromBundle(Bundle bundle) {
        ProfileAddSeizureAwareFragmentArgs profileAddSeizureAwareFragmentArgs = new ProfileAddSeizureAwareFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(ProfileAddSeizureAwareFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("seizureId")) {
            profileAddSeizureAwareFragmentArgs.arguments.put("seizureId", bundle.getString("seizureId"));
        } else {
            profileAddSeizureAwareFragmentArgs.arguments.put("seizureId", null);
        }
        return profileAddSeizureAwareFragmentArgs;
    }

    public String getSeizureId() {
        return (String) this.arguments.get("seizureId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileAddSeizureAwareFragmentArgs profileAddSeizureAwareFragmentArgs = (ProfileAddSeizureAwareFragmentArgs) obj;
        // Instances made by fromBundle always contain the key, so this test can only fail when one
        // of the public maps was changed directly.
        if (this.arguments.containsKey("seizureId") != profileAddSeizureAwareFragmentArgs.arguments.containsKey("seizureId")) {
            return false;
        }
        // Compares ids null-safely: two null ids count as equal, and a null id against a non-null
        // one does not.
        if (getSeizureId() != null) {
            if (!getSeizureId().equals(profileAddSeizureAwareFragmentArgs.getSeizureId())) {
                return false;
            }
        } else if (profileAddSeizureAwareFragmentArgs.getSeizureId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31 for a null id and 31 plus the string's hash otherwise, so objects that are
        // equal by equals hash the same.
        return 31 + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
    }

    public String toString() {
        return "ProfileAddSeizureAwareFragmentArgs{seizureId=" + getSeizureId() + "}";
    }
}
