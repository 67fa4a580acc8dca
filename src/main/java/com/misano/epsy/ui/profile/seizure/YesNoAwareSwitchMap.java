/*
 * Builds a table from YesNoEnum ordinal to a case number: 1 for YES, 2 for NO and 3 for NOT_SURE.
 * The array is sized from values() at class load, so any constant not listed keeps 0.
 */
package com.misano.epsy.ui.profile.seizure;

import com.amplifyframework.datastore.generated.model.YesNoEnum;

// Maps YesNoEnum ordinals to switch case indices
public abstract class YesNoAwareSwitchMap {
   public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum;

   static {
      int[] ordinals = new int[YesNoEnum.values().length];
      $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum = ordinals;

      // Each entry has its own try block. If a listed constant is missing from the enum at run
      // time, the NoSuchFieldError is swallowed, only that slot stays 0, and the remaining entries
      // are still filled.
      try {
         ordinals[YesNoEnum.YES.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum[YesNoEnum.NO.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$com$amplifyframework$datastore$generated$model$YesNoEnum[YesNoEnum.NOT_SURE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
