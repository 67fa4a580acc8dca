/*
 * Base type for timeline day entries, holding a string key and a date-time that are fixed by the
 * constructor.
 */
package com.misano.feature.timeline.day;

import com.amplifyframework.core.model.temporal.Temporal;

public abstract class DayItem {

  public final String key;

  public final Temporal.DateTime date;

  /**
   * Parameters arrive date first, then key, the reverse of the field order.
   */
  public DayItem(Temporal.DateTime date, String key) {
    this.key = key;
    this.date = date;
  }

  public String getKey() {
    return key;
  }

  public Temporal.DateTime getDate() {
    return date;
  }
}
