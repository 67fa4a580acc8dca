/*
 * Holds the single required photoUri argument for the photo-choosing screen in a private map and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle both
 * throw IllegalArgumentException when the key is absent, so a screen reading its arguments fails
 * at once instead of running without a photo. The nested Builder either copies an existing
 * instance's map or starts from a given URI. equals compares key presence and the URI value, while
 * hashCode uses the URI alone.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileChoosePhotoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; photoUri is its only key, and the unchecked String casts in
   * the getters rely on a String being stored under it.
   */
  private final HashMap arguments = new HashMap();

  private ProfileChoosePhotoFragmentArgs() {
  }

  private ProfileChoosePhotoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileChoosePhotoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileChoosePhotoFragmentArgs __result = new ProfileChoosePhotoFragmentArgs();
    // Sets this class's loader on the bundle before reading, so any parcelled values it holds are
    // resolved with classes visible to the app.
    bundle.setClassLoader(ProfileChoosePhotoFragmentArgs.class.getClassLoader());
    // Presence is tested with containsKey rather than a null check, so a key mapped to null still
    // counts as supplied.
    if (bundle.containsKey("photoUri")) {
      String photoUri;
      photoUri = bundle.getString("photoUri");
      __result.arguments.put("photoUri", photoUri);
    } else {
      throw new IllegalArgumentException("Required argument \"photoUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileChoosePhotoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileChoosePhotoFragmentArgs __result = new ProfileChoosePhotoFragmentArgs();
    if (savedStateHandle.contains("photoUri")) {
      String photoUri;
      photoUri = savedStateHandle.get("photoUri");
      __result.arguments.put("photoUri", photoUri);
    } else {
      throw new IllegalArgumentException("Required argument \"photoUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhotoUri() {
    return (String) arguments.get("photoUri");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when the map holds it, so an empty map yields an empty Bundle.
    if (arguments.containsKey("photoUri")) {
      String photoUri = (String) arguments.get("photoUri");
      __result.putString("photoUri", photoUri);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("photoUri")) {
      String photoUri = (String) arguments.get("photoUri");
      __result.set("photoUri", photoUri);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ProfileChoosePhotoFragmentArgs that = (ProfileChoosePhotoFragmentArgs) object;
    // Key presence is compared first, so an instance lacking photoUri never equals one holding
    // photoUri mapped to null, even though both getters return null.
    if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
      return false;
    }
    if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and applies the multiplier 31: a null URI gives 31*1 + 0 = 31, otherwise 31
    // plus the string's hash, wrapping on int overflow.
    result = 31 * result + (getPhotoUri() != null ? getPhotoUri().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ProfileChoosePhotoFragmentArgs{"
        + "photoUri=" + getPhotoUri()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProfileChoosePhotoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String photoUri) {
      this.arguments.put("photoUri", photoUri);
    }

    @NonNull
    public ProfileChoosePhotoFragmentArgs build() {
      // The constructor copies this map, so later setPhotoUri calls on the builder leave an
      // already built instance unchanged.
      ProfileChoosePhotoFragmentArgs result = new ProfileChoosePhotoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhotoUri(@NonNull String photoUri) {
      this.arguments.put("photoUri", photoUri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUri() {
      return (String) arguments.get("photoUri");
    }
  }
}
