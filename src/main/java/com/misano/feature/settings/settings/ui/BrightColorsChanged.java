/*
 * Carries the new bright-colors setting as a value event. Two instances are equal, and hash alike,
 * exactly when their enabled flags match.
 */
package com.misano.feature.settings.settings.ui;

public final class BrightColorsChanged implements SettingsEvent {
   public final boolean enabled;

   public BrightColorsChanged(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrightColorsChanged)) {
         return false;
      } else {
         return this.enabled == ((BrightColorsChanged)other).enabled;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public String toString() {
      return "BrightColorsChanged(enabled=" + this.enabled + ")";
   }
}
