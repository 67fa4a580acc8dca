/*
 * Fills, at class load, a table from MedicationEventType ordinals to case numbers for switch
 * statements; the case numbers follow a different order from the declaration order.
 */
package com.misano.feature.timeline.day.ui;

import com.misano.feature.timeline.day.MedicationEventType;

public abstract class MedicationEventTypeSwitchMap {

  public static final int[] $SwitchMap$com$misano$feature$timeline$day$MedicationEventType;

  static {
    // With the declared order, the table reads [6, 1, 2, 3, 5, 4]: UPCOMING at ordinal 0 maps to
    // 6, and TAKEN_ON_TIME at ordinal 4 maps to 5.
    int[] mapping = new int[MedicationEventType.values().length];
    // A NoSuchFieldError for one constant leaves its slot at 0 without stopping the remaining
    // entries.
    try {
      mapping[MedicationEventType.NOT_LOGGED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[MedicationEventType.NOT_TAKEN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[MedicationEventType.TAKEN_EARLY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[MedicationEventType.TAKEN_LATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[MedicationEventType.TAKEN_ON_TIME.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[MedicationEventType.UPCOMING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$misano$feature$timeline$day$MedicationEventType = mapping;
  }
}
