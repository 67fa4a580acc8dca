/*
 * Two-value enum, Day then Night, whose constants are also exposed as an EnumEntries list.
 */
package com.misano.feature.insights.insights.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DayNight {
  Day,
  Night;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
