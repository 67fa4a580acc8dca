/*
 * Provides a single shared event with no fields for closing the sheet. Equality is by type, so any
 * CloseBottomSheet equals INSTANCE.
 */
package com.misano.feature.settings.settings.ui;

public final class CloseBottomSheet implements SettingsEvent {
   public static final CloseBottomSheet INSTANCE;

   static {
      CloseBottomSheet instance = new CloseBottomSheet();
      INSTANCE = instance;
   }

   @Override
   public String toString() {
      return "CloseBottomSheet";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof CloseBottomSheet;
      }
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with type-only equality, since every instance is equal.
      return 740453374;
   }
}
