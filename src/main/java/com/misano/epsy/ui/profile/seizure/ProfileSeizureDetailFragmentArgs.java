/*
 * Holds the required seizureId argument for the seizure detail screen. Unlike the optional-id
 * argument classes beside it, fromBundle rejects a bundle without the key or with a null value. An
 * instance it builds therefore always holds a non-null id, and equals, hashCode and toString read
 * the same map.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import java.util.HashMap;

public final class ProfileSeizureDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();


    public static ProfileSeizureDetailFragmentArgs fromBundle(Bundle bundle) {
        ProfileSeizureDetailFragmentArgs fragmentArgs = new ProfileSeizureDetailFragmentArgs();
        bundle.setClassLoader(ProfileSeizureDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("seizureId")) {
            String seizureId;
            seizureId = bundle.getString("seizureId");
            // getString gives null both for a stored null and for a value of another type under
            // this key, and both cases throw here.
            if (seizureId == null) {
                throw new IllegalArgumentException("Argument \"seizureId\" is marked as non-null "
                        + "but was passed a null value.");
            }
            fragmentArgs.arguments.put("seizureId", seizureId);
        } else {
            // With no default for this argument, an absent key is an error rather than a stored
            // null.
            throw new IllegalArgumentException("Required argument \"seizureId\" is missing and "
                    + "does not have an android:defaultValue");
        }
        return fragmentArgs;
    }

    public final String getSeizureId() {
        // Returns null only on an instance not made by fromBundle, whose map is still empty.
        return (String) arguments.get("seizureId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileSeizureDetailFragmentArgs that = (ProfileSeizureDetailFragmentArgs) object;
        if (arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
            return false;
        }
        if (getSeizureId() != null ? !getSeizureId().equals(that.getSeizureId()) : that.getSeizureId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getSeizureId() != null ? getSeizureId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ProfileSeizureDetailFragmentArgs{");
        builder.append("seizureId=").append(getSeizureId());
        builder.append("}");
        return builder.toString();
    }
}
