/*
 * Holds the isEdit flag for the past-medication diagnosis screen, defaulting to false when the
 * bundle lacks it. fromBundle stores a boxed Boolean in the map, and getIsEdit, equals, hashCode
 * and toString all read it back.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import java.util.HashMap;

public final class ProfileSeizureDiagnosisPastMedicationFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();


    public static ProfileSeizureDiagnosisPastMedicationFragmentArgs fromBundle(Bundle bundle) {
        ProfileSeizureDiagnosisPastMedicationFragmentArgs fragmentArgs = new ProfileSeizureDiagnosisPastMedicationFragmentArgs();
        bundle.setClassLoader(ProfileSeizureDiagnosisPastMedicationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isEdit")) {
            // getBoolean also yields false when the value stored under this key is not a boolean.
            fragmentArgs.arguments.put("isEdit", bundle.getBoolean("isEdit"));
        } else {
            fragmentArgs.arguments.put("isEdit", false);
        }
        return fragmentArgs;
    }

    public final boolean getIsEdit() {
        // Unboxes the stored Boolean, so on a bare new instance with an empty map this throws
        // NullPointerException.
        return (Boolean) arguments.get("isEdit");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileSeizureDiagnosisPastMedicationFragmentArgs that = (ProfileSeizureDiagnosisPastMedicationFragmentArgs) object;
        if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
            return false;
        }
        if (getIsEdit() != that.getIsEdit()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The result starts at 1 and is multiplied by 31, so true hashes to 32 and false to 31.
        result = 31 * result + (getIsEdit() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ProfileSeizureDiagnosisPastMedicationFragmentArgs{");
        builder.append("isEdit=").append(getIsEdit());
        builder.append("}");
        return builder.toString();
    }

}
