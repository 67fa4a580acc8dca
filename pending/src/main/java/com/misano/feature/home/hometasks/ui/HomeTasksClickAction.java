/*
 * A no-argument callback whose action depends on variant: variants 0 to 4 send one fixed event
 * singleton to onEvent, and any other variant reads the first visible item index from onEvent
 * instead.
 */
package com.misano.feature.home.hometasks.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeTasksClickAction implements Function0 {
   /**
    * Fixed at construction; it decides both which event is sent and which type onEvent must have.
    */
   public final int variant;
   public final Object onEvent;

   public HomeTasksClickAction(Object onEvent, int variant) {
      this.variant = variant;
      this.onEvent = onEvent;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object target = this.onEvent;
      // Variants 0 to 4 require onEvent to be an Function1 and return Unit.
      switch (variant) {
         case 0:
            ((Function1)target).invoke(CardClickedEvent.instance);
            break;
         case 1:
            ((Function1)target).invoke(Dismiss.instance);
            break;
         case 2:
            ((Function1)target).invoke(CompleteTask.instance);
            break;
         case 3:
            ((Function1)target).invoke(OpenTask.instance);
            break;
         case 4:
            ((Function1)target).invoke(DeleteTask.instance);
            break;
         // Here onEvent must be an androidx.compose.foundation.lazy.r_2, or the cast throws
         // ClassCastException; the index result is returned in place of Unit.
         default:
            return HomeTasksViewKt$HomeTasksView$1$1.getFirstVisibleItemIndex((androidx.compose.foundation.lazy.r_2)target);
      }

      return unit;
   }
}
