/*
 * Builds five composable lambda holders when the class loads, each from a fixed key and a
 * HomeTasksComposables or TaskActionComposables member. Only the first is stored in cardLambda.
 */
package com.misano.feature.home.hometasks.ui;

public abstract class HomeTasksCardLambdas {
   /**
    * Assigned once in the static block from HomeTasksComposables.cardContent.
    */
   public static final androidx.compose.runtime.internal.a_2 cardLambda;

   static {
      HomeTasksComposables composables = HomeTasksComposables.cardContent;
      cardLambda = new androidx.compose.runtime.internal.a_2(21996263, composables, false);
      composables = HomeTasksComposables.cardFooter;
      new androidx.compose.runtime.internal.a_2(989943838, composables, false);
      TaskActionComposables actions = TaskActionComposables.actionRow;
      new androidx.compose.runtime.internal.a_2(-241138102, actions, false);
      composables = HomeTasksComposables.cardHeader;
      new androidx.compose.runtime.internal.a_2(-1478312384, composables, false);
      actions = TaskActionComposables.actionButton;
      new androidx.compose.runtime.internal.a_2(-2119764372, actions, false);
   }
}
