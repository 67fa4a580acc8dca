/*
 * Terms event that carries the isMinor flag. Equality and hashCode use only that flag, so two
 * events with the same flag compare equal.
 */
package com.misano.feature.settings.settings.ui;

public final class ShowTerms implements TermsEvent {
   public final boolean isMinor;

   public ShowTerms(boolean isMinor) {
      this.isMinor = isMinor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowTerms)) {
         return false;
      } else {
         return this.isMinor == ((ShowTerms)other).isMinor;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isMinor);
   }

   @Override
   public String toString() {
      return "ShowTerms(isMinor=" + this.isMinor + ")";
   }
}
