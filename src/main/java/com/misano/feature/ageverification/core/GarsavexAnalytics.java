/*
 * Enum of four Garsavex analytics states, in progress, required, complete and failed, with a
 * cached EnumEntries list exposed to Kotlin-style callers.
 */
package com.misano.feature.ageverification.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GarsavexAnalytics {
  GARSAVEX_IN_PROGRESS,
  GARSAVEX_REQUIRED,
  GARSAVEX_COMPLETE,
  GARSAVEX_FAILED;

  /**
   * Built once from values(), so getEntries returns the same list on every call instead of copying
   * the array each time.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
