/*
 * Marker day entry for a loading state, with a shared LOADING instance keyed "-2" whose date is
 * taken from TimeUtilsKt.getNow() once, at class load.
 */
package com.misano.feature.timeline.day;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.core.ext.TimeUtilsKt;

public final class LoadingDayItem extends DayItem {

  public static final LoadingDayItem LOADING = new LoadingDayItem(TimeUtilsKt.getNow(), "-2");

  public LoadingDayItem(Temporal.DateTime date, String key) {
    super(date, key);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof LoadingDayItem)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return 292818911;
  }

  @Override
  public String toString() {
    return "Loading";
  }
}
