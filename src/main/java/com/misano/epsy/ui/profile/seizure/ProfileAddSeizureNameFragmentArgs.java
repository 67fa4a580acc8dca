/*
 * Holds the single optional navigation argument, seizureId, for the add-seizure-name screen, kept
 * in a string-keyed map. fromBundle builds an instance from a Bundle, getSeizureId reads it back,
 * and equals, hashCode and toString all go through that same map entry.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import java.util.HashMap;

public final class ProfileAddSeizureNameFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();


    public static ProfileAddSeizureNameFragmentArgs fromBundle(Bundle bundle) {
        ProfileAddSeizureNameFragmentArgs fragmentArgs = new ProfileAddSeizureNameFragmentArgs();
        // Sets the loader the bundle uses when it unparcels its contents, so values are read with
        // this app's classes.
        bundle.setClassLoader(ProfileAddSeizureNameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("seizureId")) {
            fragmentArgs.arguments.put("seizureId", bundle.getString("seizureId"));
        } else {
            // An absent key still stores null, so an instance from fromBundle always contains the
            // key; a bare new instance does not.
            fragmentArgs.arguments.put("seizureId", null);
        }
        return fragmentArgs;
    }

    public final String getSeizureId() {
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
        ProfileAddSeizureNameFragmentArgs that = (ProfileAddSeizureNameFragmentArgs) object;
        // Key presence counts, not just the value: a fromBundle instance holding null and an empty
        // new instance compare unequal.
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
        final StringBuilder builder = new StringBuilder("ProfileAddSeizureNameFragmentArgs{");
        builder.append("seizureId=").append(getSeizureId());
        builder.append("}");
        return builder.toString();
    }

}
