/*
 * Creates two composable lambda holders when the class loads, from fixed keys and
 * HomeTasksComposables header members; only the first is stored in headerLambda.
 */
package com.misano.feature.home.hometasks.ui;

public abstract class HomeTasksHeaderLambdas {
   public static final androidx.compose.runtime.internal.a_2 headerLambda;

   static {
      HomeTasksComposables composables = HomeTasksComposables.headerTitle;
      headerLambda = new androidx.compose.runtime.internal.a_2(2005457080, composables, false);
      composables = HomeTasksComposables.headerSubtitle;
      new androidx.compose.runtime.internal.a_2(-2026116587, composables, false);
   }
}
