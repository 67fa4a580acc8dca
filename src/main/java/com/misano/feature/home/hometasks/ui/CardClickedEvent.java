/*
 * Stateless UI event with a shared instance. Equality goes by type alone, so any CardClickedEvent
 * equals every other; the hash is fixed and the text is CardClicked.
 */
package com.misano.feature.home.hometasks.ui;

public final class CardClickedEvent implements HomeTasksUiEvent {
   public static final CardClickedEvent instance = new CardClickedEvent();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean matches;
         if (other instanceof CardClickedEvent) {
            matches = true;
         } else {
            matches = false;
         }

         return matches;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash fits type-only equality, since all instances are equal.
      return 1554679147;
   }

   @Override
   public final String toString() {
      return "CardClicked";
   }
}
