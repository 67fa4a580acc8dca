/*
 * Carries the new opt-in setting as a value event. Equality and hashCode depend only on enabled,
 * so two events with the same flag are interchangeable.
 */
package com.misano.feature.settings.settings.ui;

public final class OptInChanged implements SettingsEvent {
   public final boolean enabled;

   public OptInChanged(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OptInChanged)) {
         return false;
      } else {
         return this.enabled == ((OptInChanged)other).enabled;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public String toString() {
      return "OptInChanged(enabled=" + this.enabled + ")";
   }
}
