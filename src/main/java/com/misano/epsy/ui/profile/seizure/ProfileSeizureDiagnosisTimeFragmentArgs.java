/*
 * Reads the isEdit flag for the time-since-diagnosis step from a navigation Bundle. When the key
 * is missing, false is stored, so getIsEdit can unbox safely for any instance fromBundle returns.
 * The time click listener reads this flag to decide whether to hide the later text after an option
 * changes.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileSeizureDiagnosisTimeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProfileSeizureDiagnosisTimeFragmentArgs fromBundle(Bundle bundle) {
        ProfileSeizureDiagnosisTimeFragmentArgs profileSeizureDiagnosisTimeFragmentArgs = new ProfileSeizureDiagnosisTimeFragmentArgs();
        bundle.setClassLoader(ProfileSeizureDiagnosisTimeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isEdit")) {
            // The flag is read with getBoolean only when the key exists, so a missing key always
            // means false here.
            profileSeizureDiagnosisTimeFragmentArgs.arguments.put("isEdit", Boolean.valueOf(bundle.getBoolean("isEdit")));
        } else {
            profileSeizureDiagnosisTimeFragmentArgs.arguments.put("isEdit", Boolean.valueOf(false));
        }
        return profileSeizureDiagnosisTimeFragmentArgs;
    }

    public boolean getIsEdit() {
        return ((Boolean) this.arguments.get("isEdit")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileSeizureDiagnosisTimeFragmentArgs profileSeizureDiagnosisTimeFragmentArgs = (ProfileSeizureDiagnosisTimeFragmentArgs) obj;
        // Equal only when both maps agree on having isEdit and the flags match. For fromBundle
        // instances this comes down to the flags alone.
        return this.arguments.containsKey("isEdit") == profileSeizureDiagnosisTimeFragmentArgs.arguments.containsKey("isEdit") && getIsEdit() == profileSeizureDiagnosisTimeFragmentArgs.getIsEdit();
    }

    public int hashCode() {
        // Gives 32 for edit mode and 31 otherwise.
        return (getIsEdit() ? 1 : 0) + 31;
    }

    public String toString() {
        return "ProfileSeizureDiagnosisTimeFragmentArgs{isEdit=" + getIsEdit() + "}";
    }
}
