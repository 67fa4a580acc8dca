/*
 * Holds the one navigation argument of the insights screen, a string named "dataRange", in a map.
 * An instance comes from a Bundle, from a SavedStateHandle or from the Builder. Both readers store
 * "MONTH" when the key is absent, and both writers apply the same fallback when the map has no
 * entry. equals and hashCode look only at that key and its value, so two instances read from equal
 * inputs compare equal.
 */
package com.misano.epsy.ui.fragment.main.insights;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InsightsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the two static readers always put "dataRange", so the key can
   * be missing only in an instance built by a Builder whose setter was never called.
   */
  private final HashMap arguments = new HashMap();

  private InsightsFragmentArgs() {
  }

  private InsightsFragmentArgs(HashMap fromBundle) {
    this.arguments.putAll(fromBundle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InsightsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InsightsFragmentArgs __result = new InsightsFragmentArgs();
    // The class loader is set before any read so the bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(InsightsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dataRange")) {
      String dataRange;
      // A key that is present but maps to null yields null here; the "MONTH" default covers only a
      // missing key.
      dataRange = bundle.getString("dataRange");
      __result.arguments.put("dataRange", dataRange);
    } else {
      __result.arguments.put("dataRange", "MONTH");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InsightsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InsightsFragmentArgs __result = new InsightsFragmentArgs();
    if (savedStateHandle.contains("dataRange")) {
      String dataRange;
      // Same rule as the Bundle path: a stored null passes through, and only a missing key gets
      // "MONTH".
      dataRange = savedStateHandle.get("dataRange");
      __result.arguments.put("dataRange", dataRange);
    } else {
      __result.arguments.put("dataRange", "MONTH");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDataRange() {
    // Reads the map directly, so the "MONTH" fallback used by the writers does not apply: an
    // instance from new Builder().build() returns null here.
    return (String) arguments.get("dataRange");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For that Builder case the map has no key, so the bundle receives "MONTH" even though
    // getDataRange returned null.
    if (arguments.containsKey("dataRange")) {
      String dataRange = (String) arguments.get("dataRange");
      __result.putString("dataRange", dataRange);
    } else {
      __result.putString("dataRange", "MONTH");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("dataRange")) {
      String dataRange = (String) arguments.get("dataRange");
      __result.set("dataRange", dataRange);
    } else {
      __result.set("dataRange", "MONTH");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InsightsFragmentArgs that = (InsightsFragmentArgs) object;
    // Key presence is compared before the value, so an instance with no key and one holding an
    // explicit null both return null yet are not equal.
    if (arguments.containsKey("dataRange") != that.arguments.containsKey("dataRange")) {
      return false;
    }
    if (getDataRange() != null ? !getDataRange().equals(that.getDataRange()) : that.getDataRange() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the value's hash; a null value adds 0, giving 31*1+0 = 31.
    result = 31 * result + (getDataRange() != null ? getDataRange().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InsightsFragmentArgs{"
        + "dataRange=" + getDataRange()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(InsightsFragmentArgs original) {
      // Copies the original's entries, so later setters on this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public InsightsFragmentArgs build() {
      // The private constructor copies this map with putAll, so setter calls after build() do not
      // reach the built instance.
      InsightsFragmentArgs result = new InsightsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDataRange(@NonNull String dataRange) {
      this.arguments.put("dataRange", dataRange);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDataRange() {
      return (String) arguments.get("dataRange");
    }
  }
}
