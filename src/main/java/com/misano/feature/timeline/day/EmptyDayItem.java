/*
 * Marker day entry for an empty day, with a shared EMPTY instance keyed "-3" whose date is read
 * from TimeUtilsKt.getNow() once, at class load.
 */
package com.misano.feature.timeline.day;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.core.ext.TimeUtilsKt;

public final class EmptyDayItem extends DayItem {

  public static final EmptyDayItem EMPTY = new EmptyDayItem(TimeUtilsKt.getNow(), "-3");

  public EmptyDayItem(Temporal.DateTime date, String key) {
    super(date, key);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof EmptyDayItem)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return -698941264;
  }

  @Override
  public String toString() {
    return "Empty";
  }
}
