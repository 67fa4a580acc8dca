/*
 * Reads the required photoUri string from a navigation Bundle into a map. fromBundle throws
 * IllegalArgumentException when the key is absent, so every instance it returns holds photoUri.
 * equals, hashCode and toString work through getPhotoUri.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileChoosePhotoArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static ProfileChoosePhotoArgs fromBundle(Bundle bundle) {
        ProfileChoosePhotoArgs profileChoosePhotoFragmentArgs = new ProfileChoosePhotoArgs();
        bundle.setClassLoader(ProfileChoosePhotoArgs.class.getClassLoader());
        if (bundle.containsKey("photoUri")) {
            // The key may be present with a null value. That null is stored and accepted; only a
            // missing key is an error.
            String string = bundle.getString("photoUri");
            profileChoosePhotoFragmentArgs.arguments.put("photoUri", string);
            return profileChoosePhotoFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"photoUri\" is missing and does not have an android:defaultValue");
    }

    public String getPhotoUri() {
        return (String) this.arguments.get("photoUri");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ProfileChoosePhotoArgs profileChoosePhotoFragmentArgs = (ProfileChoosePhotoArgs) obj;
            // A key present on one side and absent on the other makes the two unequal, even when
            // both getters return null.
            if (this.arguments.containsKey("photoUri") != profileChoosePhotoFragmentArgs.arguments.containsKey("photoUri")) {
                return false;
            }
            return getPhotoUri() == null ? profileChoosePhotoFragmentArgs.getPhotoUri() == null : getPhotoUri().equals(profileChoosePhotoFragmentArgs.getPhotoUri());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With photoUri null the hash is 31; with "a" it is 31 + 97 = 128.
        return 31 + (getPhotoUri() != null ? getPhotoUri().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProfileChoosePhotoFragmentArgs{photoUri=" + getPhotoUri() + "}";
    }
}
