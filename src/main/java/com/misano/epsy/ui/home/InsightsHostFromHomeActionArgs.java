/*
 * Navigation directions for the action_insights_hostFromHome action, with one optional InsightType
 * argument under insights_type. getArguments stores the value in a Bundle as a Parcelable or a
 * Serializable, depending on which interface InsightType implements, and puts InsightType.Seizure
 * in its place when the key is unset. equals, hashCode and toString are built on the same map.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;
import com.misano.feature.insights.InsightType;

import java.io.Serializable;
import java.util.HashMap;

public final class InsightsHostFromHomeActionArgs implements NavDirections {

  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public InsightType getInsightsType() {
    return (InsightType) arguments.get("insights_type");
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("insights_type")) {
      InsightType insightsType = (InsightType) arguments.get("insights_type");
      // A null value takes the Parcelable branch whatever the type is, so the bundle holds null
      // under the key.
      if (Parcelable.class.isAssignableFrom(InsightType.class) || insightsType == null) {
        __result.putParcelable("insights_type", (Parcelable) Parcelable.class.cast(insightsType));
      } else if (Serializable.class.isAssignableFrom(InsightType.class)) {
        __result.putSerializable("insights_type", (Serializable) Serializable.class.cast(insightsType));
      } else {
        // Reached only when the value is present and not null and InsightType implements neither
        // Parcelable nor Serializable.
        throw new UnsupportedOperationException(InsightType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default is always written with putSerializable, whichever branch a set value would
      // take.
      __result.putSerializable("insights_type", InsightType.Seizure);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_insights_hostFromHome;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InsightsHostFromHomeActionArgs that = (InsightsHostFromHomeActionArgs) object;
    if (arguments.containsKey("insights_type") != that.arguments.containsKey("insights_type")) {
      return false;
    }
    if (getInsightsType() != null ? !getInsightsType().equals(that.getInsightsType()) : that.getInsightsType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With the key unset, this gives (31 + 0) * 31 = 961, plus the action id.
    return ((31 + (getInsightsType() != null ? getInsightsType().hashCode() : 0)) * 31) + getActionId();
  }

  @Override
  public String toString() {
    return "ActionInsightsHostFromHome(actionId=" + getActionId() + "){"
        + "insightsType=" + getInsightsType()
        + "}";
  }
}
