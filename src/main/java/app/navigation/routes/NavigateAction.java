package app.navigation.routes;

import androidx.navigation.L_2;
import androidx.navigation.v;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The variant numbers are fixed by callers: ComposableRoute passes 1, 3 and 14. Changing what a
 * number does changes every screen that passes it.
 */
public final class NavigateAction implements Action {
   public final int variant;
   public final L_2 navController;

   public NavigateAction(L_2 navController, int variant) {
      this.variant = variant;
      this.navController = navController;
   }

   // Each variant either opens a fixed route or goes back.
   @Override
   public final Object invoke() {
      Unit result;
      switch (this.variant) {
         case 0:
            v.s(this.navController, "AppointmentNotesView", null, 6);
            result = Unit.a;
            break;
         case 1:
            this.navController.t();
            result = Unit.a;
            break;
         case 2:
            v.s(this.navController, "AuraLoggingNotesView", null, 6);
            result = Unit.a;
            break;
         case 3:
            this.navController.t();
            result = Unit.a;
            break;
         case 4:
            this.navController.t();
            result = Unit.a;
            break;
         case 5:
            this.navController.t();
            result = Unit.a;
            break;
         case 6:
            this.navController.t();
            result = Unit.a;
            break;
         case 7:
            this.navController.t();
            result = Unit.a;
            break;
         case 8:
            this.navController.t();
            result = Unit.a;
            break;
         case 9:
            v.s(this.navController, "SideEffectNotesView", null, 6);
            result = Unit.a;
            break;
         case 10:
            v.s(this.navController, "SideEffectSearchPageView", null, 6);
            result = Unit.a;
            break;
         case 11:
            this.navController.t();
            result = Unit.a;
            break;
         case 12:
            this.navController.t();
            result = Unit.a;
            break;
         case 13:
            v.s(this.navController, "SingleDoseLoggingNotesView", null, 6);
            result = Unit.a;
            break;
         case 14:
            this.navController.t();
            result = Unit.a;
            break;
         default:
            v.s(this.navController, "Email", null, 6);
            result = Unit.a;
      }

      return result;
   }
}
