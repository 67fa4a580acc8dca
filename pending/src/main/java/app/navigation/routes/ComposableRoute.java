/*
 * Renders the content of one navigation destination, chosen by variant, as a four-argument
 * callback taking a scope, a back-stack entry, a composer and an int flag. Each branch gets its
 * screen's view model from the owner fragment's lazy and builds the callbacks that screen needs,
 * then calls the screen function. A callback is rebuilt only when the composer's h checks or the
 * j_2.a comparison require it. owner and extra hold different types per variant, so each instance
 * must be constructed with the pair its variant casts to.
 */
package app.navigation.routes;

import app.functions.Action;
import app.functions.Action1;
import app.functions.Callback4;

import app.actions.NavigateBackAction;
import app.callbacks.SwitchResultHandler;
import app.medication.logging.MedicationCallback;
import app.questionnaire.navigation.QuestionnaireDismissHandler;
import app.questionnaire.navigation.QuestionnaireNavigationHandler;

import androidx.compose.animation.f_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.L_2;
import androidx.navigation.q_2;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.LearningSearchCallback;
import com.misano.epsy.ui.learning.ui.LearningSearchFragment;
import com.misano.epsy.ui.learning.ui.LearningSearchViewKt;
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel;
import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.logging.appointment.AppointmentFragment;
import com.misano.feature.logging.appointment.ui.AppointmentScreensKt;
import com.misano.feature.logging.appointment.ui.AppointmentViewModel;
import com.misano.feature.logging.aura.AuraLoggingFragment;
import com.misano.feature.logging.aura.AuraLoggingScreenKt;
import com.misano.feature.logging.aura.AuraLoggingViewModel;
import com.misano.feature.logging.medication.MedicationLoggingFragment;
import com.misano.feature.logging.medication.view.MedicationLoggingViewKt;
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel;
import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewKt;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel;
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingFragment;
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel;
import com.misano.feature.logging.singlemeddose.SingleMedDoseScreens;
import com.misano.feature.signup.SignupActivityCallbacks;
import com.misano.feature.signup.SignupNavigation;
import com.misano.feature.signup.ui.SignupScreensKt;

import kotlin.Lazy;
import kotlin.Unit;

public final class ComposableRoute implements Callback4 {

   /**
    * Selects the branch in invoke: 0 appointment title bar, 1 medication logging, 2 questionnaire,
    * 3 learning search, 4 aura logging, 5 single-dose logging, 6 signup, and any other value the
    * signup next-step screen.
    */
   public final int variant;
   /**
    * Holds an L_2 controller for variants 0, 4 and 5, a ComposeView for 1, 2 and 3, or a v
    * controller for 6 and default. A mismatch only surfaces as a ClassCastException when invoke
    * runs.
    */
   public final Object extra;
   /**
    * For variants 0 to 5 this is the fragment whose viewModelLazy supplies the view model.
    * Otherwise it is the SignupActivityCallbacks passed straight to the signup screens.
    */
   public final Object owner;

   /**
    * Parameters arrive as (variant, owner, extra), which differs from the field order, and none
    * are checked here.
    */
   public ComposableRoute(int variant, Object owner, Object extra) {
      this.variant = variant;
      this.owner = owner;
      this.extra = extra;
   }

   // Content of a navigation destination; callbacks are remembered per composition.
   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      Unit result;
      switch (this.variant) {
         case 0: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            // The fourth argument is cast to Number first, so any other type throws
            // ClassCastException. scope and entry are only handed to requireArgs with their
            // parameter names and are not used afterwards.
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            // getValue on the Kotlin Lazy initializes the view model on first access and returns
            // that value afterwards.
            AppointmentViewModel viewModel = (AppointmentViewModel) ((Lazy) ((AppointmentFragment) this.owner).viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            impl.S(-1365580387);
            L_2 navController = (L_2) this.extra;
            boolean changed = impl.h(navController);
            Object remembered = impl.H();
            // A new NavigateAction is made and stored through c0 only when h reports true for the
            // controller or H returned j_2.a. Otherwise the object from H is used as is. Every
            // later cached callback in this method repeats this check-then-store step, each
            // between its own S key and a p(false) call.
            if (changed || remembered == j_2.a) {
               remembered = new NavigateAction(navController, 1);
               impl.c0(remembered);
            }
            // NavigateAction variant 1 calls popBackStack, so onBack returns to the previous
            // back-stack entry.
            Action onBack = (Action) remembered;
            impl.p(false);
            AppointmentScreensKt.AppointmentTitleBar(viewModel, onBack, impl, 0);
            return Unit.a;
         }
         case 1: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            MedicationLoggingFragment fragment = (MedicationLoggingFragment) this.owner;
            MedicationLoggingViewModel viewModel = (MedicationLoggingViewModel) ((Lazy) fragment.viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            impl.S(-1830110926);
            boolean fragmentChanged = impl.h(fragment);
            ComposeView view = (ComposeView) this.extra;
            // The non-short-circuit | guarantees both h calls run, even when the fragment check is
            // already true.
            boolean invalid = fragmentChanged | impl.h(view);
            Object remembered = impl.H();
            // j_2.a is read once into empty and reused for all six comparisons in this branch.
            V_2 empty = j_2.a;
            if (invalid || remembered == empty) {
               // The five MedicationCallback objects differ only by their variant, 0 to 4. Each is
               // rebuilt when either the fragment or the view check is true, and they reach the
               // screen in that order.
               remembered = new MedicationCallback(fragment, view, 0);
               impl.c0(remembered);
            }
            Action callback0 = (Action) remembered;
            impl.p(false);
            impl.S(-1830099630);
            boolean invalid1 = impl.h(fragment) | impl.h(view);
            Object remembered1 = impl.H();
            if (invalid1 || remembered1 == empty) {
               remembered1 = new MedicationCallback(fragment, view, 1);
               impl.c0(remembered1);
            }
            Action callback1 = (Action) remembered1;
            impl.p(false);
            impl.S(-1830088367);
            boolean invalid2 = impl.h(fragment) | impl.h(view);
            Object remembered2 = impl.H();
            if (invalid2 || remembered2 == empty) {
               remembered2 = new MedicationCallback(fragment, view, 2);
               impl.c0(remembered2);
            }
            Action callback2 = (Action) remembered2;
            impl.p(false);
            impl.S(-1830077165);
            boolean invalid3 = impl.h(fragment) | impl.h(view);
            Object remembered3 = impl.H();
            if (invalid3 || remembered3 == empty) {
               remembered3 = new MedicationCallback(fragment, view, 3);
               impl.c0(remembered3);
            }
            Action callback3 = (Action) remembered3;
            impl.p(false);
            impl.S(-1830066089);
            boolean invalid4 = impl.h(fragment) | impl.h(view);
            Object remembered4 = impl.H();
            if (invalid4 || remembered4 == empty) {
               remembered4 = new MedicationCallback(fragment, view, 4);
               impl.c0(remembered4);
            }
            Action callback4 = (Action) remembered4;
            impl.p(false);
            impl.S(-1830055308);
            // The back action is keyed on the view alone, so a changed fragment by itself keeps
            // the stored NavigateBackAction variant 2.
            boolean viewChanged = impl.h(view);
            Object remembered5 = impl.H();
            if (viewChanged || remembered5 == empty) {
               remembered5 = new NavigateBackAction(view, 2);
               impl.c0(remembered5);
            }
            Action backAction = (Action) remembered5;
            impl.p(false);
            MedicationLoggingViewKt.MedicationLoggingScreen(viewModel, callback0, callback1, callback2, callback3, callback4, backAction, impl, 0);
            result = Unit.a;
            break;
         }
         case 2: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            QuestionnaireLoggingFragment fragment = (QuestionnaireLoggingFragment) this.owner;
            QuestionnaireViewModel viewModel = (QuestionnaireViewModel) ((Lazy) fragment.viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            // Here the back action is NavigateBackAction variant 3, keyed on the view only, while
            // the three callbacks after it are keyed on both view and fragment.
            impl.S(-656876006);
            ComposeView view = (ComposeView) this.extra;
            boolean viewChanged = impl.h(view);
            Object remembered = impl.H();
            V_2 empty = j_2.a;
            if (viewChanged || remembered == empty) {
               remembered = new NavigateBackAction(view, 3);
               impl.c0(remembered);
            }
            Action backAction = (Action) remembered;
            impl.p(false);
            impl.S(-656873217);
            boolean invalid = impl.h(view) | impl.h(fragment);
            Object remembered1 = impl.H();
            if (invalid || remembered1 == empty) {
               // The dismiss handlers with variants 0 and 1 share the same view and fragment.
               // Variant 0 becomes the third argument of QuestionnaireScreen and variant 1 the
               // fifth, with the one-argument navigation handler between them.
               remembered1 = new QuestionnaireDismissHandler(0, view, fragment);
               impl.c0(remembered1);
            }
            Action firstDismiss = (Action) remembered1;
            impl.p(false);
            impl.S(-656862216);
            boolean invalid1 = impl.h(view) | impl.h(fragment);
            Object remembered2 = impl.H();
            if (invalid1 || remembered2 == empty) {
               remembered2 = new QuestionnaireNavigationHandler(view, fragment);
               impl.c0(remembered2);
            }
            Action1 navigationHandler = (Action1) remembered2;
            impl.p(false);
            impl.S(-656848163);
            boolean invalid2 = impl.h(view) | impl.h(fragment);
            Object remembered3 = impl.H();
            if (invalid2 || remembered3 == empty) {
               remembered3 = new QuestionnaireDismissHandler(1, view, fragment);
               impl.c0(remembered3);
            }
            Action secondDismiss = (Action) remembered3;
            impl.p(false);
            QuestionnaireViewKt.QuestionnaireScreen(viewModel, backAction, firstDismiss, navigationHandler, secondDismiss, impl, 0);
            result = Unit.a;
            break;
         }
         case 3: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            LearningSearchFragment fragment = (LearningSearchFragment) this.owner;
            LearningSearchViewModel viewModel = (LearningSearchViewModel) ((Lazy) fragment.viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            impl.S(469054972);
            ComposeView view = (ComposeView) this.extra;
            boolean viewChanged = impl.h(view);
            Object remembered = impl.H();
            V_2 empty = j_2.a;
            if (viewChanged || remembered == empty) {
               // This screen uses variant 5 of NavigateBackAction, distinct from the 2 and 3 used
               // by the logging screens.
               remembered = new NavigateBackAction(view, 5);
               impl.c0(remembered);
            }
            Action backAction = (Action) remembered;
            impl.p(false);
            impl.S(469058589);
            // The result handler depends on the fragment only, so a new view by itself does not
            // replace it.
            boolean fragmentChanged = impl.h(fragment);
            Object remembered1 = impl.H();
            if (fragmentChanged || remembered1 == empty) {
               // SwitchResultHandler is built with variant 26 and used as a one-argument action.
               remembered1 = new SwitchResultHandler(fragment, 26);
               impl.c0(remembered1);
            }
            Action1 resultHandler = (Action1) remembered1;
            impl.p(false);
            impl.S(469076746);
            boolean invalid = impl.h(fragment) | impl.h(view);
            Object remembered2 = impl.H();
            if (invalid || remembered2 == empty) {
               // LearningSearchCallback variant 1 needs both fragment and view and is likewise
               // consumed as a one-argument action.
               remembered2 = new LearningSearchCallback(fragment, view, 1);
               impl.c0(remembered2);
            }
            Action1 searchCallback = (Action1) remembered2;
            impl.p(false);
            LearningSearchViewKt.LearningSearchScreen(viewModel, backAction, resultHandler, searchCallback, impl, 0);
            result = Unit.a;
            break;
         }
         case 4: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            // Same shape as variant 0, but the back action is NavigateAction variant 3, which also
            // calls popBackStack.
            AuraLoggingViewModel viewModel = (AuraLoggingViewModel) ((Lazy) ((AuraLoggingFragment) this.owner).viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            impl.S(742531398);
            L_2 navController = (L_2) this.extra;
            boolean changed = impl.h(navController);
            Object remembered = impl.H();
            if (changed || remembered == j_2.a) {
               remembered = new NavigateAction(navController, 3);
               impl.c0(remembered);
            }
            Action onBack = (Action) remembered;
            impl.p(false);
            AuraLoggingScreenKt.AuraLoggingScreen(viewModel, onBack, impl, 0);
            result = Unit.a;
            break;
         }
         case 5: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            SingleMedDoseLoggingViewModel viewModel = (SingleMedDoseLoggingViewModel) ((Lazy) ((SingleMedDoseLoggingFragment) this.owner).viewModelLazy).getValue();
            p_2 impl = (p_2) composer;
            impl.S(188033964);
            L_2 navController = (L_2) this.extra;
            boolean changed = impl.h(navController);
            Object remembered = impl.H();
            if (changed || remembered == j_2.a) {
               // NavigateAction variant 14 calls popBackStack too, so all three controller-backed
               // screens go back the same way.
               remembered = new NavigateAction(navController, 14);
               impl.c0(remembered);
            }
            Action onBack = (Action) remembered;
            impl.p(false);
            SingleMedDoseScreens.SingleMedDoseLoggingScreen(viewModel, onBack, impl, 0);
            result = Unit.a;
            break;
         }
         case 6: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            p_2 impl = (p_2) composer;
            impl.S(590326231);
            // extra is cast to v here rather than L_2, so variant 6 and the default branch need a
            // v controller.
            v navController = (v) this.extra;
            boolean changed = impl.h(navController);
            Object remembered = impl.H();
            V_2 empty = j_2.a;
            if (changed || remembered == empty) {
               // SignupNavigation variants 1 and 2 are both keyed on the controller alone and fill
               // the second and third parameters of SignupScreen.
               remembered = new SignupNavigation(navController, 1);
               impl.c0(remembered);
            }
            Action firstAction = (Action) remembered;
            impl.p(false);
            impl.S(590323707);
            boolean changed1 = impl.h(navController);
            Object remembered1 = impl.H();
            if (changed1 || remembered1 == empty) {
               remembered1 = new SignupNavigation(navController, 2);
               impl.c0(remembered1);
            }
            Action secondAction = (Action) remembered1;
            impl.p(false);
            // owner is cast to SignupActivityCallbacks, and the fourth parameter is passed as
            // null.
            SignupScreensKt.SignupScreen((SignupActivityCallbacks) this.owner, firstAction, secondAction, null, impl, 0);
            result = Unit.a;
            break;
         }
         // Reached by any variant outside 0 to 6, for example 7 or -1.
         default: {
            f_2 scope = (f_2) obj;
            q_2 entry = (q_2) obj2;
            k_2 composer = (k_2) obj3;
            StringHelpers.requireArgs((Number) obj4, scope, "$this$composable", entry, "it");
            p_2 impl = (p_2) composer;
            impl.S(590351354);
            v navController = (v) this.extra;
            boolean changed = impl.h(navController);
            Object remembered = impl.H();
            if (changed || remembered == j_2.a) {
               // Only SignupNavigation variant 4 is cached here. It goes in as the fourth
               // argument, while the second and third are null.
               remembered = new SignupNavigation(navController, 4);
               impl.c0(remembered);
            }
            Action nextAction = (Action) remembered;
            impl.p(false);
            SignupScreensKt.SignupNextStepScreen((SignupActivityCallbacks) this.owner, null, null, nextAction, impl, 0);
            result = Unit.a;
         }
      }

      // Every branch yields Unit.a. Variant 0 returns it directly instead of through result.
      return result;
   }
}
