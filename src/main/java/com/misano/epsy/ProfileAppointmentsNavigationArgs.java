/*
 * Holds the three optional arguments of a navigation destination (an appointment id, a createNew
 * flag and a user id) in one untyped map and converts them to and from a Bundle and a
 * SavedStateHandle. The two static factories read a stored state and always put all three keys,
 * using null, false and null for any that are missing. The Builder fills its own map through
 * setters and copies it into a new instance on build. toBundle and toSavedStateHandle write the
 * reverse way. equals, hashCode and toString all go through the typed getters.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileAppointmentsNavigationArgs implements NavArgs {
  /**
   * Maps each argument name to its value. Whether a key is present matters as well as its value:
   * equals compares presence, and the writers fall back to defaults for absent keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which put all three keys right after construction.
   */
  private ProfileAppointmentsNavigationArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileAppointmentsNavigationArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so setters called on the Builder
    // after build do not change an instance it has already produced.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileAppointmentsNavigationArgs fromBundle(@NonNull Bundle bundle) {
    ProfileAppointmentsNavigationArgs __result = new ProfileAppointmentsNavigationArgs();
    // Makes any values unparcelled from the bundle resolve through this app's class loader.
    bundle.setClassLoader(ProfileAppointmentsNavigationArgs.class.getClassLoader());
    // Each key falls back to a default when it is absent (null for the strings, false for
    // createNew), so the result always contains all three keys.
    if (bundle.containsKey("appointmentId")) {
      String appointmentId;
      appointmentId = bundle.getString("appointmentId");
      __result.arguments.put("appointmentId", appointmentId);
    } else {
      __result.arguments.put("appointmentId", null);
    }
    if (bundle.containsKey("createNew")) {
      boolean createNew;
      createNew = bundle.getBoolean("createNew");
      __result.arguments.put("createNew", createNew);
    } else {
      __result.arguments.put("createNew", false);
    }
    if (bundle.containsKey("userId")) {
      String userId;
      userId = bundle.getString("userId");
      __result.arguments.put("userId", userId);
    } else {
      __result.arguments.put("userId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileAppointmentsNavigationArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileAppointmentsNavigationArgs __result = new ProfileAppointmentsNavigationArgs();
    // Follows the same per-key defaults as fromBundle but reads from a SavedStateHandle. The
    // stored createNew value is unboxed into a primitive boolean.
    if (savedStateHandle.contains("appointmentId")) {
      String appointmentId;
      appointmentId = savedStateHandle.get("appointmentId");
      __result.arguments.put("appointmentId", appointmentId);
    } else {
      __result.arguments.put("appointmentId", null);
    }
    if (savedStateHandle.contains("createNew")) {
      boolean createNew;
      createNew = savedStateHandle.get("createNew");
      __result.arguments.put("createNew", createNew);
    } else {
      __result.arguments.put("createNew", false);
    }
    if (savedStateHandle.contains("userId")) {
      String userId;
      userId = savedStateHandle.get("userId");
      __result.arguments.put("userId", userId);
    } else {
      __result.arguments.put("userId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAppointmentId() {
    // Returns null both when the key is absent and when it holds null; the getters cannot tell
    // these two cases apart.
    return (String) arguments.get("appointmentId");
  }

  @SuppressWarnings("unchecked")
  public boolean getCreateNew() {
    // Returns false when createNew was never put, as with a Builder whose setCreateNew was not
    // called, matching the default toBundle writes. equals, hashCode and toString all call
    // it.
    Object createNew = arguments.get("createNew");
    return createNew != null && (boolean) createNew;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserId() {
    return (String) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always writes all three keys, using defaults for absent ones. A round trip through
    // fromBundle therefore yields an instance that holds every key.
    if (arguments.containsKey("appointmentId")) {
      String appointmentId = (String) arguments.get("appointmentId");
      __result.putString("appointmentId", appointmentId);
    } else {
      __result.putString("appointmentId", null);
    }
    if (arguments.containsKey("createNew")) {
      boolean createNew = (boolean) arguments.get("createNew");
      __result.putBoolean("createNew", createNew);
    } else {
      __result.putBoolean("createNew", false);
    }
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __result.putString("userId", userId);
    } else {
      __result.putString("userId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle: every key is set, with null or false for absent ones.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("appointmentId")) {
      String appointmentId = (String) arguments.get("appointmentId");
      __result.set("appointmentId", appointmentId);
    } else {
      __result.set("appointmentId", null);
    }
    if (arguments.containsKey("createNew")) {
      boolean createNew = (boolean) arguments.get("createNew");
      __result.set("createNew", createNew);
    } else {
      __result.set("createNew", false);
    }
    if (arguments.containsKey("userId")) {
      String userId = (String) arguments.get("userId");
      __result.set("userId", userId);
    } else {
      __result.set("userId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileAppointmentsNavigationArgs that = (ProfileAppointmentsNavigationArgs) object;
    // Key presence is compared before values. An instance built without calling setAppointmentId
    // is not equal to one from fromBundle whose appointmentId is null, even though both getters
    // return null.
    if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
      return false;
    }
    if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
      return false;
    }
    if (arguments.containsKey("createNew") != that.arguments.containsKey("createNew")) {
      return false;
    }
    if (getCreateNew() != that.getCreateNew()) {
      return false;
    }
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example for the default values (null, false, null): 31*1+0 = 31, then 31*31+0 = 961,
    // then 961*31+0 = 29791. With createNew true the second step gives 962, and the result is
    // 29822.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    result = 31 * result + (getCreateNew() ? 1 : 0);
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileAppointmentsNavigationArgs{"
        + "appointmentId=" + getAppointmentId()
        + ", createNew=" + getCreateNew()
        + ", userId=" + getUserId()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty. A build before any setter produces an instance with no keys, whose getters
     * return null and false.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileAppointmentsNavigationArgs original) {
      // Copies every entry of the original, including which keys are present, so equals treats the
      // rebuilt instance the same as the original unless a setter changes it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileAppointmentsNavigationArgs build() {
      // Each call copies the current map, so repeated builds yield independent instances.
      ProfileAppointmentsNavigationArgs result = new ProfileAppointmentsNavigationArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAppointmentId(@Nullable String appointmentId) {
      this.arguments.put("appointmentId", appointmentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCreateNew(boolean createNew) {
      this.arguments.put("createNew", createNew);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNew() {
      Object createNew = arguments.get("createNew");
      return createNew != null && (boolean) createNew;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }
  }
}
