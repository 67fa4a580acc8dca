/*
 * Navigation actions from the learning list screen. Three local actions carry only an action id
 * through ActionOnlyNavDirections, and ActionShowArticle carries arguments. The rest forward to
 * MobileNavigationDirections. ActionShowArticle keeps article_id and origin_location in a raw
 * HashMap, and getArguments writes them to a Bundle with the same defaults that
 * LearningArticleFragmentArgs.fromBundle applies when reading ("-1" and null). As a result, the
 * article screen sees the same values whether or not the setters were called.
 */
package com.misano.epsy.ui.fragment.main.content;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.R;

import java.util.HashMap;

public class LearningFragmentDirections {
  private LearningFragmentDirections() {
  }

  @NonNull
  public static ActionShowArticle actionShowArticle() {
    // Starts with neither key set; the getters return null until the setters run, while
    // getArguments still fills in defaults.
    return new ActionShowArticle();
  }

  @NonNull
  public static NavDirections actionShowInterestsFullscreen() {
    // An action-only direction, whose arguments come back as an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_show_interests_fullscreen);
  }

  @NonNull
  public static NavDirections actionShowLearningSearchFullscreen() {
    return new ActionOnlyNavDirections(R.id.action_show_learning_search_fullscreen);
  }

  @NonNull
  public static NavDirections actionShowNewProfile() {
    return new ActionOnlyNavDirections(R.id.action_show_new_profile);
  }

  /**
   * Forwarded unchanged, like every method below up to ActionShowArticle.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLogging actionStartSeizureLogging(
      ) {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSideEffectLogging actionStartSideEffectLogging(
      ) {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartJournalLogging actionStartJournalLogging(
      ) {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] medicationIdArray, @NonNull String[] medicationNameArray,
      @NonNull String originLocation) {
    // The arrays and originLocation are passed through in the same order.
    return MobileNavigationDirections.actionStartMedicationLogging(medicationIdArray, medicationNameArray, originLocation);
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging(
      ) {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  @NonNull
  public static MobileNavigationDirections.ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @Nullable String videoPath, boolean deleteVideoOnUserGoBack) {
    // A null videoPath is accepted and forwarded as is.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(videoPath, deleteVideoOnUserGoBack);
  }

  @NonNull
  public static NavDirections actionOpenSeizures() {
    return MobileNavigationDirections.actionOpenSeizures();
  }

  @NonNull
  public static NavDirections actionRecordVideo() {
    return MobileNavigationDirections.actionRecordVideo();
  }

  @NonNull
  public static NavDirections actionStartCreateMedication() {
    return MobileNavigationDirections.actionStartCreateMedication();
  }

  /**
   * Mutable and chainable: each setter returns this, so a caller can configure the action in one
   * expression before navigating.
   */
  public static class ActionShowArticle implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionShowArticle.
     */
    private ActionShowArticle() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShowArticle setArticleId(@NonNull String articleId) {
      // Overwrites any earlier value; the last call wins.
      this.arguments.put("article_id", articleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionShowArticle setOriginLocation(@Nullable String originLocation) {
      this.arguments.put("origin_location", originLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Default "-1" when unset, matching what LearningArticleFragmentArgs reads for a missing
      // key.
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
        // The key is always present in the Bundle, holding null when unset.
        __outBundle.putString("origin_location", null);
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      // A fixed id for this class, so it always navigates through the same action.
      return R.id.action_show_article;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
      // Returns null before setArticleId is called, despite the @NonNull annotation.
      return (String) arguments.get("article_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOriginLocation() {
      return (String) arguments.get("origin_location");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionShowArticle that = (ActionShowArticle) object;
      // Key presence matters: a key set explicitly to null differs from one never set.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
      result = 31 * result + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0);
      // The action id is mixed in last; result starts at 1 and becomes 31 * (31 * (31 +
      // articleHash) + originHash) + actionId, with 0 for each null value.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints values from the getters, so unset arguments show as null rather than the defaults
      // that getArguments writes.
      return "ActionShowArticle(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", originLocation=" + getOriginLocation()
          + "}";
    }
  }
}
