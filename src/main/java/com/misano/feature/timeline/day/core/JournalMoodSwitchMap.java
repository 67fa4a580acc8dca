/*
 * Builds once, at class load, a table from JournalMoodEnum ordinals to case numbers for switch
 * statements over moods, with TERRIBLE through GREAT mapped to 1 through 5.
 */
package com.misano.feature.timeline.day.core;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;

public abstract class JournalMoodSwitchMap {

  public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$JournalMoodEnum;

  static {
    // Sizing the table by values().length leaves any other constant at 0, a value no case uses.
    int[] mapping = new int[JournalMoodEnum.values().length];
    // Each entry sits in its own try, so a constant that is absent at run time raises
    // NoSuchFieldError, leaves its slot at 0 and does not stop the other entries.
    try {
      mapping[JournalMoodEnum.TERRIBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JournalMoodEnum.BAD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JournalMoodEnum.OK.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JournalMoodEnum.GOOD.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JournalMoodEnum.GREAT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$amplifyframework$datastore$generated$model$JournalMoodEnum = mapping;
  }
}
