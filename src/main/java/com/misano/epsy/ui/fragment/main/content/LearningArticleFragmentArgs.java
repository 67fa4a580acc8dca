/*
 * Holds the two navigation arguments of the learning article screen, article_id and
 * origin_location, in a raw HashMap. It converts them to and from Bundle and SavedStateHandle.
 * Reading applies defaults for absent keys, "-1" for the article id and null for the origin, so
 * instances from fromBundle or fromSavedStateHandle always hold both keys. Writing applies the
 * same defaults to keys missing from the map, which happens only for Builder instances whose
 * setters were not called. Builder copies an existing instance or starts empty and produces new
 * instances.
 */
package com.misano.epsy.ui.fragment.main.content;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LearningArticleFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; whether a key is present separates "set to null" from "never
   * set" in equals and in the write methods.
   */
  private final HashMap arguments = new HashMap();

  private LearningArticleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LearningArticleFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder changes do not reach an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LearningArticleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LearningArticleFragmentArgs __result = new LearningArticleFragmentArgs();
    // Sets the loader used when bundle contents are unparceled before any key is read.
    bundle.setClassLoader(LearningArticleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("article_id")) {
      String articleId;
      // A present key holding null yields null here even though getArticleId is annotated
      // @NonNull.
      articleId = bundle.getString("article_id");
      __result.arguments.put("article_id", articleId);
    } else {
      // "-1" stands for a missing article id, and toBundle writes the same default, so a round
      // trip keeps values unchanged.
      __result.arguments.put("article_id", "-1");
    }
    if (bundle.containsKey("origin_location")) {
      String originLocation;
      originLocation = bundle.getString("origin_location");
      __result.arguments.put("origin_location", originLocation);
    } else {
      __result.arguments.put("origin_location", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LearningArticleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LearningArticleFragmentArgs __result = new LearningArticleFragmentArgs();
    if (savedStateHandle.contains("article_id")) {
      String articleId;
      // The stored value is cast to String without a check; a non-String value fails later, when
      // it is assigned or read.
      articleId = savedStateHandle.get("article_id");
      __result.arguments.put("article_id", articleId);
    } else {
      __result.arguments.put("article_id", "-1");
    }
    if (savedStateHandle.contains("origin_location")) {
      String originLocation;
      originLocation = savedStateHandle.get("origin_location");
      __result.arguments.put("origin_location", originLocation);
    } else {
      __result.arguments.put("origin_location", null);
    }
    return __result;
  }

  @NonNull
  public String getArticleId() {
    // Returns null for a Builder instance whose setArticleId was never called, since no default is
    // applied when reading.
    return (String) arguments.get("article_id");
  }

  @Nullable
  public String getOriginLocation() {
    return (String) arguments.get("origin_location");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The defaults mirror fromBundle, so fromBundle(toBundle()) reproduces the same values.
    if (arguments.containsKey("article_id")) {
      String articleId = (String) arguments.get("article_id");
      __outBundle.putString("article_id", articleId);
    } else {
      __outBundle.putString("article_id", "-1");
    }
    if (arguments.containsKey("origin_location")) {
      String originLocation = (String) arguments.get("origin_location");
      __outBundle.putString("origin_location", originLocation);
    } else {
      // The key is always written, with a null value when unset.
      __outBundle.putString("origin_location", null);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("article_id")) {
      String articleId = (String) arguments.get("article_id");
      __outSavedStateHandle.set("article_id", articleId);
    } else {
      __outSavedStateHandle.set("article_id", "-1");
    }
    if (arguments.containsKey("origin_location")) {
      String originLocation = (String) arguments.get("origin_location");
      __outSavedStateHandle.set("origin_location", originLocation);
    } else {
      __outSavedStateHandle.set("origin_location", null);
    }
    return __outSavedStateHandle;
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
    LearningArticleFragmentArgs that = (LearningArticleFragmentArgs) object;
    // Key presence is compared first: an instance whose key holds null differs from one lacking
    // the key, although both getters return null.
    if (arguments.containsKey("article_id") != that.arguments.containsKey("article_id")) {
      return false;
    }
    if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
      return false;
    }
    if (arguments.containsKey("origin_location") != that.arguments.containsKey("origin_location")) {
      return false;
    }
    if (getOriginLocation() != null ? !getOriginLocation().equals(that.getOriginLocation()) : that.getOriginLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash with null contributing 0; presence is not hashed, which stays
    // consistent with equals because unequal objects may share a hash.
    result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
    result = 31 * result + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LearningArticleFragmentArgs{"
        + "articleId=" + getArticleId()
        + ", originLocation=" + getOriginLocation()
        + "}";
  }

  /**
   * Mutable builder; the copy constructor takes the original's entries, and the no-argument form
   * starts with neither key present.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LearningArticleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public LearningArticleFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and reused after
      // build.
      LearningArticleFragmentArgs result = new LearningArticleFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArticleId(@NonNull String articleId) {
      // Repeated calls overwrite the key; the last value wins.
      this.arguments.put("article_id", articleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setOriginLocation(@Nullable String originLocation) {
      this.arguments.put("origin_location", originLocation);
      return this;
    }

    @NonNull
    public String getArticleId() {
      return (String) arguments.get("article_id");
    }

    @Nullable
    public String getOriginLocation() {
      // Reads the builder's own map, so it returns null until setOriginLocation is called.
      return (String) arguments.get("origin_location");
    }
  }
}
