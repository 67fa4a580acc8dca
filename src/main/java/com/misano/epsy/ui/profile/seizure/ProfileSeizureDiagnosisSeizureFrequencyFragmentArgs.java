/*
 * Reads the isEdit flag for the seizure-frequency step from a navigation Bundle. A missing key is
 * stored as false, so every instance from fromBundle holds a Boolean under isEdit. getIsEdit,
 * equals and hashCode rely on that Boolean being present.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs fromBundle(Bundle bundle) {
        ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs profileSeizureDiagnosisSeizureFrequencyFragmentArgs = new ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs();
        bundle.setClassLoader(ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isEdit")) {
            // getBoolean is only reached when the key exists, so a missing flag never depends on
            // the bundle's own default.
            profileSeizureDiagnosisSeizureFrequencyFragmentArgs.arguments.put("isEdit", Boolean.valueOf(bundle.getBoolean("isEdit")));
        } else {
            profileSeizureDiagnosisSeizureFrequencyFragmentArgs.arguments.put("isEdit", Boolean.valueOf(false));
        }
        return profileSeizureDiagnosisSeizureFrequencyFragmentArgs;
    }

    public boolean getIsEdit() {
        // Unboxing needs a non-null Boolean under isEdit. fromBundle guarantees one, but a map
        // emptied by hand would make this throw NullPointerException.
        return ((Boolean) this.arguments.get("isEdit")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs profileSeizureDiagnosisSeizureFrequencyFragmentArgs = (ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs) obj;
        // Two instances are equal only when both agree on having the key and their flags match.
        return this.arguments.containsKey("isEdit") == profileSeizureDiagnosisSeizureFrequencyFragmentArgs.arguments.containsKey("isEdit") && getIsEdit() == profileSeizureDiagnosisSeizureFrequencyFragmentArgs.getIsEdit();
    }

    public int hashCode() {
        // Gives 32 when editing and 31 otherwise.
        return (getIsEdit() ? 1 : 0) + 31;
    }

    public String toString() {
        return "ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs{isEdit=" + getIsEdit() + "}";
    }
}
