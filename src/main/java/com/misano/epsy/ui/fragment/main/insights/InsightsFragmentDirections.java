/*
 * Gathers the navigation actions reachable from the insights screen. The one action of its own is
 * ActionViewRecommendedArticle: callers chain setArticleId and setOriginLocation on it, then hand
 * it to navigation, which reads getActionId and getArguments. Every other factory forwards to
 * MobileNavigationDirections and returns that object unchanged, so callers use this one class for
 * both the screen's own action and the shared ones. The class holds no state, and its private
 * constructor blocks instances.
 */
package com.misano.epsy.ui.fragment.main.insights;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.misano.epsy.MobileNavigationDirections;
import com.misano.epsy.MobileNavigationDirections.ActionStartAppointment;
import com.misano.epsy.MobileNavigationDirections.ActionStartAuraLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartJournalLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartMedicationLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSeizureLoggingFromRecording;
import com.misano.epsy.MobileNavigationDirections.ActionStartSideEffectLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleDeviceDoseLogging;
import com.misano.epsy.MobileNavigationDirections.ActionStartSingleMedDoseLogging;
import com.misano.epsy.R;

import java.util.HashMap;

public class InsightsFragmentDirections {
  private InsightsFragmentDirections() {
  }

  @NonNull
  public static ActionViewRecommendedArticle actionViewRecommendedArticle() {
    // Returns a fresh action with no arguments set; getArguments supplies defaults for whatever
    // the caller leaves unset.
    return new ActionViewRecommendedArticle();
  }

  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
    // This and the following factories add nothing of their own; they return exactly what
    // MobileNavigationDirections builds.
    return MobileNavigationDirections.actionFinishAndOpenSeizures();
  }

  @NonNull
  public static ActionStartSeizureLogging actionStartSeizureLogging() {
    return MobileNavigationDirections.actionStartSeizureLogging();
  }

  @NonNull
  public static ActionStartSideEffectLogging actionStartSideEffectLogging() {
    return MobileNavigationDirections.actionStartSideEffectLogging();
  }

  @NonNull
  public static ActionStartJournalLogging actionStartJournalLogging() {
    return MobileNavigationDirections.actionStartJournalLogging();
  }

  @NonNull
  public static ActionStartAuraLogging actionStartAuraLogging() {
    return MobileNavigationDirections.actionStartAuraLogging();
  }

  @NonNull
  public static ActionStartAppointment actionStartAppointment() {
    return MobileNavigationDirections.actionStartAppointment();
  }

  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @Nullable String[] activeMedIds, @Nullable String[] medNames, @NonNull String source) {
    // Both arrays and the source string pass through untouched, so the nullability rules are those
    // of the shared factory.
    return MobileNavigationDirections.actionStartMedicationLogging(activeMedIds, medNames, source);
  }

  @NonNull
  public static ActionStartSingleMedDoseLogging actionStartSingleMedDoseLogging() {
    return MobileNavigationDirections.actionStartSingleMedDoseLogging();
  }

  @NonNull
  public static ActionStartSingleDeviceDoseLogging actionStartSingleDeviceDoseLogging() {
    return MobileNavigationDirections.actionStartSingleDeviceDoseLogging();
  }

  @NonNull
  public static ActionStartSeizureLoggingFromRecording actionStartSeizureLoggingFromRecording(
      @NonNull String recordingId, boolean createdSuccessfully) {
    // The recording id and the success flag are forwarded in the same order they are received.
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(recordingId, createdSuccessfully);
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

  public static class ActionViewRecommendedArticle implements NavDirections {
    /**
     * Holds only the keys a setter has put; getArguments fills the missing ones, while the getters
     * read this map directly.
     */
    private final HashMap arguments = new HashMap();

    private ActionViewRecommendedArticle() {
    }

    @NonNull
    public ActionViewRecommendedArticle setArticleId(@NonNull String articleId) {
      // Stored under "article_id", the same key that getArguments, getArticleId and equals read,
      // so the three must change together.
      this.arguments.put("article_id", articleId);
      return this;
    }

    @NonNull
    public ActionViewRecommendedArticle setOriginLocation(@Nullable String originLocation) {
      this.arguments.put("origin_location", originLocation);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("article_id")) {
        String articleId = (String) arguments.get("article_id");
        __result.putString("article_id", articleId);
      } else {
        // When setArticleId was never called, the bundle carries "-1", but getArticleId still
        // returns null because it does not apply this default.
        __result.putString("article_id", "-1");
      }
      if (arguments.containsKey("origin_location")) {
        String originLocation = (String) arguments.get("origin_location");
        __result.putString("origin_location", originLocation);
      } else {
        // Writes an explicit null, so the bundle always contains the origin_location key even when
        // nothing was set.
        __result.putString("origin_location", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph; it is also part of equals, hashCode
      // and toString.
      return R.id.action_view_recommendedArticle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleId() {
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
      ActionViewRecommendedArticle that = (ActionViewRecommendedArticle) object;
      // Key presence is checked apart from the value, so an unset article id and an explicit one
      // differ even when both read as null.
      if (arguments.containsKey("article_id") != that.arguments.containsKey("article_id")) {
        return false;
      }
      if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
        return false;
      }
      // The same presence-then-value check repeats for origin_location, so setOriginLocation(null)
      // makes an action unequal to one that never called it.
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
      // With neither argument set, the steps give 31*1+0 = 31, then 31*31+0 = 961, then 961*31
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionViewRecommendedArticle(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", originLocation=" + getOriginLocation()
          + "}";
    }
  }
}
