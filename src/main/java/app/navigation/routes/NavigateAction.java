/*
 * A zero-argument action bound to a NavHostController, whose variant picks one fixed operation.
 * Variants 0, 2, 9, 10 and 13, and any value outside 0 to 14, navigate to a named route, with the
 * out-of-range values going to "Email". Variants 1, 3 to 8, 11, 12 and 14 pop the back stack. Each
 * call returns Unit.INSTANCE.
 */
package app.navigation.routes;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateAction implements Function0 {
   /**
    * Fixed at construction. For example, 13 opens "SingleDoseLoggingNotesView", while 15 or -1
    * fall to the default and open "Email".
    */
   public final int variant;
   public final NavHostController navController;

   public NavigateAction(NavHostController navController, int variant) {
      this.variant = variant;
      this.navController = navController;
   }

   // Each variant either opens a fixed route or goes back.
   @Override
   public final Object invoke() {
      Unit result;
      switch (this.variant) {
         case 0:
            this.navController.navigate("AppointmentNotesView");
            result = Unit.INSTANCE;
            break;
         case 1:
            // The boolean from popBackStack, which is false when nothing was popped, is discarded,
            // so the action returns Unit either way.
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 2:
            this.navController.navigate("AuraLoggingNotesView");
            result = Unit.INSTANCE;
            break;
         case 3:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 4:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 5:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 6:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 7:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 8:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 9:
            this.navController.navigate("SideEffectNotesView");
            result = Unit.INSTANCE;
            break;
         case 10:
            this.navController.navigate("SideEffectSearchPageView");
            result = Unit.INSTANCE;
            break;
         case 11:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 12:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         case 13:
            this.navController.navigate("SingleDoseLoggingNotesView");
            result = Unit.INSTANCE;
            break;
         case 14:
            this.navController.popBackStack();
            result = Unit.INSTANCE;
            break;
         // Any variant not matched above, negative or above 14, lands here.
         default:
            this.navController.navigate("Email");
            result = Unit.INSTANCE;
      }

      return result;
   }
}
