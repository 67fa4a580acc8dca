/*
 * Supplies composable content for the appointment screen as a two-argument action that takes a
 * composer and an int flag. Variant 0 obtains a navigation controller from j_2.l and passes it to
 * j_2.d, together with the route "AppointmentView" and a cached RouteContentLambda as the graph
 * builder. Any other variant calls SettingsToggle.Render, whose content is a new variant-0
 * instance holding the same fragment and view.
 */
package app.navigation.routes;

import app.functions.Action1;
import app.functions.Action2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.q_2;
import androidx.navigation.L_2;
import androidx.navigation.c0_2;
import androidx.navigation.compose.j_2;

import app.symptoms.SettingsToggle;

import com.misano.feature.logging.appointment.AppointmentFragment;

import io.sentry.compose.c_2;

import kotlin.Unit;

public final class ComposableContent implements Action2 {

   /**
    * Picks the branch in invoke. 0 builds the navigation host, and every other value takes the
    * default branch.
    */
   public final int variant;
   public final AppointmentFragment fragment;
   public final ComposeView view;

   public ComposableContent(AppointmentFragment appointmentFragment, ComposeView composeView, int i) {
      this.variant = i;
      this.fragment = appointmentFragment;
      this.view = composeView;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit result;
      switch (this.variant) {
         case 0: {
            k_2 composer = (k_2) obj;
            // x is consulted only when the low two bits of the flag equal 2. For example, 2 and 6
            // qualify but 3 does not. If x is true, L is called and the body returns before
            // building anything.
            if ((((Number) obj2).intValue() & 3) == 2) {
               p_2 skipping = (p_2) composer;
               if (skipping.x()) {
                  skipping.L();
                  return Unit.a;
               }
            }

            L_2 navController = j_2.l(new c0_2[0], composer, 0);
            q_2 modifier = c_2.a("<anonymous>");
            p_2 impl = (p_2) composer;
            impl.S(-721873833);
            AppointmentFragment fragment = this.fragment;
            boolean fragmentChanged = impl.h(fragment);
            ComposeView view = this.view;
            // The non-short-circuit | makes all three h calls run each time, even when an earlier
            // one already reports true.
            boolean invalid = fragmentChanged | impl.h(view) | impl.h(navController);
            Object remembered = impl.H();
            // A new RouteContentLambda is built and stored through c0 only when an h check is true
            // or H returned j_2.a. Otherwise the object from H is used as the graph builder
            // unchanged.
            if (invalid || remembered == androidx.compose.runtime.j_2.a) {
               remembered = new RouteContentLambda(fragment, 0, view, navController);
               impl.c0(remembered);
            }

            Action1 graphBuilder = (Action1) remembered;
            impl.p(false);
            j_2.d(navController, "AppointmentView", modifier, null, null, null, null, null, null, null, graphBuilder, impl, 48, 0, 1020);
            result = Unit.a;
            break;
         }
         default: {
            k_2 composer = (k_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               p_2 skipping = (p_2) composer;
               if (skipping.x()) {
                  skipping.L();
                  return Unit.a;
               }
            }

            // Wraps the navigation host (variant 0) in a remembered composable lambda.
            SettingsToggle.Render(false, b_2.c(1584207148, composer, new ComposableContent(this.fragment, this.view, 0)), composer, 48);
            result = Unit.a;
         }
      }

      return result;
   }
}
