/*
 * Builds the navigation actions available from the learning search screen. The only action local
 * to this screen is showing an article, whose two optional string arguments are kept in a map by
 * ActionShowArticleFromSearch. Its getArguments call turns them into a Bundle, filling in defaults
 * for any argument never set. Every other static method forwards to MobileNavigationDirections and
 * returns its result unchanged. No state is shared between calls; each factory call returns a new
 * or delegated object.
 */
package com.misano.epsy.ui.learning.ui;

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

public class LearningSearchFragmentDirections {
  private LearningSearchFragmentDirections() {
  }

  /**
   * Takes no parameters because both arguments are optional. Callers chain setArticleId and
   * setOriginLocation onto the result as needed.
   */
  @NonNull
  public static ActionShowArticleFromSearch actionShowArticleFromSearch() {
    return new ActionShowArticleFromSearch();
  }

  /**
   * This and the following methods delegate, so their destinations and argument rules live in
   * MobileNavigationDirections.
   */
  @NonNull
  public static NavDirections actionFinishAndOpenSeizures() {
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

  /**
   * The ingredient arrays and task id are passed through in order, with no checks added here.
   */
  @NonNull
  public static ActionStartMedicationLogging actionStartMedicationLogging(
      @NonNull String[] activeIngredientIds, @NonNull String[] activeIngredientNames,
      @NonNull String taskId) {
    return MobileNavigationDirections.actionStartMedicationLogging(activeIngredientIds, activeIngredientNames, taskId);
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
      @NonNull String videoId, boolean important) {
    return MobileNavigationDirections.actionStartSeizureLoggingFromRecording(videoId, important);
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

  public static class ActionShowArticleFromSearch implements NavDirections {
    /**
     * Records only the arguments that were explicitly set. A key stored with a null value is
     * treated differently from a missing key, both in getArguments and in equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionShowArticleFromSearch() {
    }

    @NonNull
    public ActionShowArticleFromSearch setArticleId(@Nullable String articleId) {
      this.arguments.put("article_id", articleId);
      return this;
    }

    @NonNull
    public ActionShowArticleFromSearch setOriginLocation(@Nullable String originLocation) {
      this.arguments.put("origin_location", originLocation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When article_id was never set, the Bundle gets the string "-1". An explicitly set null is
      // passed through as null.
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
        // The origin_location default is null, so the Bundle always holds both keys whether or not
        // the setters were called.
        __outBundle.putString("origin_location", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_show_article_from_search;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getArticleId() {
      return (String) arguments.get("article_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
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
      ActionShowArticleFromSearch that = (ActionShowArticleFromSearch) object;
      // An action whose article id was set to null is not equal to one where it was never set,
      // even though getArticleId returns null for both.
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

    /**
     * Key presence is ignored here, so the two unequal cases above share a hash, which the equals
     * and hashCode contract allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // With neither argument set, the result is 31 * (31 * (31 * 1 + 0) + 0) + actionId, which is
      // 29791 plus the action id.
      result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
      result = 31 * result + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the getter values, so an unset article id prints as null rather than the Bundle
      // default "-1".
      return "ActionShowArticleFromSearch(actionId=" + getActionId() + "){"
          + "articleId=" + getArticleId()
          + ", originLocation=" + getOriginLocation()
          + "}";
    }
  }
}
