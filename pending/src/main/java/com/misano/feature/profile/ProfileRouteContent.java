/*
 * Renders one profile route per kind. Each branch reads the Context from the
 * AndroidCompositionLocals_androidKt.b local, launches one effect through d_2.f, then builds its
 * callbacks and passes them by position to PersonalScreen, LoggingScreen or ConnectionsScreen.
 * Every effect and callback follows the same steps: open with S(key), compute an invalid flag from
 * f or h calls on the captured values, read the stored value with H, build and store a new
 * instance through c0 when the flag is true or the stored value is j_2.a, then close with
 * p(false). Kind 0 reads navigationState here to reach the user flow. Every other Lazy or
 * NavController is only captured by the callbacks and effects it builds.
 */
package com.misano.feature.profile;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle$State;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.misano.feature.home.core.UserFlow;
import com.misano.feature.medication.MedicationLambda;
import com.misano.feature.profile.connections.ConnectionsScreenKt;
import com.misano.feature.profile.logging.LoggingScreenKt;
import com.misano.feature.profile.personal.PersonalScreenKt;

import coordinator.Coordinator;
import coordinator.NavigateAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Renders one profile route per kind: 0 the personal screen, 1 the logging screen, any other value
 * the connections screen. Each branch launches one coordinator-keyed effect, then builds its
 * callbacks.
 */
public final class ProfileRouteContent implements Function4 {
    // Selects which profile route this instance renders.
    public final int kind;
    /**
     * Passed to every branch's effect and checked with f there, so a different coordinator
     * rebuilds the effect in each kind.
     */
    public final Coordinator coordinator;
    /**
     * Both constructors store a Lazy here, so each branch casts it back to Lazy and captures it,
     * together with the context, in some of its callbacks.
     */
    public final Object stateHolder;
    /**
     * Kind 0 reads this as the Lazy of a ProfileHostViewModel, kind 1 hands it to
     * ProfileMenuAction kind 8, and the default branch casts it to NavController.
     */
    public final Object navigationState;

    /**
     * This constructor fixes kind 2 and stores a NavController in navigationState. Only the
     * default branch casts navigationState to NavController.
     */
    public ProfileRouteContent(Coordinator coordinator, NavController navController, Lazy stateHolder) {
        this.kind = 2;
        this.coordinator = coordinator;
        this.navigationState = navController;
        this.stateHolder = stateHolder;
    }

    /**
     * With this constructor navigationState is a Lazy. Kinds 0 and 1 cast it to Lazy, so any other
     * kind here fails with ClassCastException.
     */
    public ProfileRouteContent(Coordinator coordinator, Lazy stateHolder, Lazy navigationState, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.stateHolder = stateHolder;
        this.navigationState = navigationState;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                S0 localContext = AndroidCompositionLocals_androidKt.b;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The context is captured by every ProfileMenuAction, MedicationLambda and
                // ProfileActionHandler built below, so each of those checks includes h(context).
                Context context = (Context) composerImpl.k(localContext);
                // In kind 0, navigationState holds the ProfileHostViewModel. getValue creates it
                // on first access.
                UserFlow userFlow = ((ProfileHostViewModel) ((Lazy) this.navigationState).getValue()).userRepository.userFlow;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.k(androidx.lifecycle.compose.h.a);
                // Collection uses the current lifecycle owner's lifecycle with STARTED. The
                // resulting userState then keys the effect below, together with the coordinator.
                d0_2 userState = androidx.lifecycle.compose.a_2.d(userFlow, null, lifecycleOwner.getLifecycle(), Lifecycle$State.STARTED, EmptyCoroutineContext.INSTANCE, composerImpl, 48);
                Unit unit = Unit.INSTANCE;
                composerImpl.S(493386837);
                Coordinator coordinator = this.coordinator;
                // The non-short-circuit | makes both f calls run every time. With || the second
                // call would be skipped whenever the first returns true. For example, if only
                // userState reports a change, effectInvalid is still true and a new
                // ProfileGraphKt$profileGraph$1$3$1$1 is stored in place of the old one.
                boolean effectInvalid = composerImpl.f(coordinator) | composerImpl.f(userState);
                Object effect = composerImpl.H();
                // Compared by identity with each value read back from H. A match means no usable
                // instance is stored yet, so one is built even when no check reports a change.
                V_2 empty = androidx.compose.runtime.j_2.a;
                if (effectInvalid || effect == empty) {
                    effect = new ProfileGraphKt$profileGraph$1$3$1$1(coordinator, userState, null);
                    composerImpl.c0(effect);
                }
                composerImpl.p(false);
                androidx.compose.runtime.d_2.f((Function2) effect, composerImpl, unit);
                composerImpl.S(493393865);
                // The cast holds for both constructors, since each stores a Lazy in stateHolder.
                Lazy stateHolder = (Lazy) this.stateHolder;
                // Both personal-screen callbacks capture stateHolder and context. The second is a
                // Function1, so PersonalScreen passes it an argument.
                boolean firstInvalid = composerImpl.h(stateHolder) | composerImpl.h(context);
                Object firstValue = composerImpl.H();
                if (firstInvalid || firstValue == empty) {
                    firstValue = new ProfileMenuAction(context, stateHolder, 5);
                    composerImpl.c0(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                composerImpl.p(false);
                composerImpl.S(493396757);
                // The second callback repeats the first one's check but has its own S key and its
                // own stored value. When the context changes, both callbacks are rebuilt, each
                // under its own group.
                boolean secondInvalid = composerImpl.h(stateHolder) | composerImpl.h(context);
                Object secondValue = composerImpl.H();
                if (secondInvalid || secondValue == empty) {
                    secondValue = new MedicationLambda(context, stateHolder, 2);
                    composerImpl.c0(secondValue);
                }
                Function1 secondAction = (Function1) secondValue;
                composerImpl.p(false);
                // The third argument is null. The two callbacks must stay in this order, because
                // PersonalScreen takes the Function0 first and the Function1 second.
                PersonalScreenKt.PersonalScreen(firstAction, secondAction, null, composerImpl, 0);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                S0 localContext = AndroidCompositionLocals_androidKt.b;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.k(localContext);
                Unit unit = Unit.INSTANCE;
                composerImpl.S(493407914);
                Coordinator coordinator = this.coordinator;
                // Kind 1's effect takes only the coordinator, so it is rebuilt only when the
                // coordinator reports a change.
                boolean effectInvalid = composerImpl.f(coordinator);
                Object effect = composerImpl.H();
                V_2 empty = androidx.compose.runtime.j_2.a;
                if (effectInvalid || effect == empty) {
                    effect = new ProfileGraphKt$profileGraph$1$4$1$1(coordinator, null);
                    composerImpl.c0(effect);
                }
                composerImpl.p(false);
                androidx.compose.runtime.d_2.f((Function2) effect, composerImpl, unit);
                composerImpl.S(493417542);
                Lazy stateHolder = (Lazy) this.stateHolder;
                boolean firstInvalid = composerImpl.h(stateHolder) | composerImpl.h(context);
                Object firstValue = composerImpl.H();
                if (firstInvalid || firstValue == empty) {
                    firstValue = new ProfileMenuAction(context, stateHolder, 6);
                    composerImpl.c0(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                composerImpl.p(false);
                composerImpl.S(493420404);
                boolean secondInvalid = composerImpl.h(stateHolder) | composerImpl.h(context);
                Object secondValue = composerImpl.H();
                if (secondInvalid || secondValue == empty) {
                    secondValue = new ProfileMenuAction(context, stateHolder, 7);
                    composerImpl.c0(secondValue);
                }
                Function0 secondAction = (Function0) secondValue;
                composerImpl.p(false);
                composerImpl.S(493425510);
                // Unlike the first two logging callbacks, ProfileMenuAction kind 8 captures
                // navigationState, not stateHolder.
                Lazy navigationState = (Lazy) this.navigationState;
                // Keyed on navigationState rather than stateHolder, because navigationState is the
                // holder this callback captures.
                boolean thirdInvalid = composerImpl.h(navigationState) | composerImpl.h(context);
                Object thirdValue = composerImpl.H();
                if (thirdInvalid || thirdValue == empty) {
                    thirdValue = new ProfileMenuAction(context, navigationState, 8);
                    composerImpl.c0(thirdValue);
                }
                Function0 thirdAction = (Function0) thirdValue;
                composerImpl.p(false);
                // LoggingScreen receives ProfileMenuAction kinds 6, 7 and 8 in that order, with
                // null for its fourth parameter.
                LoggingScreenKt.LoggingScreen(firstAction, secondAction, thirdAction, null, composerImpl, 0);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                S0 localContext = AndroidCompositionLocals_androidKt.b;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.k(localContext);
                Unit unit = Unit.INSTANCE;
                composerImpl.S(493256832);
                Coordinator coordinator = this.coordinator;
                // f is called on the coordinator before the cast below, so the order of the checks
                // matches the f-then-h order used in kind 0.
                boolean coordinatorChanged = composerImpl.f(coordinator);
                // This cast holds only for the three-argument constructor.
                NavController navController = (NavController) this.navigationState;
                // Both values captured by ProfileGraphKt$profileGraph$1$1$1$1 are checked, so a
                // new NavController instance also rebuilds the effect.
                boolean effectInvalid = coordinatorChanged | composerImpl.h(navController);
                Object effect = composerImpl.H();
                V_2 empty = androidx.compose.runtime.j_2.a;
                if (effectInvalid || effect == empty) {
                    effect = new ProfileGraphKt$profileGraph$1$1$1$1(coordinator, navController, null);
                    composerImpl.c0(effect);
                }
                composerImpl.p(false);
                androidx.compose.runtime.d_2.f((Function2) effect, composerImpl, unit);
                composerImpl.S(493284163);
                // NavigateAction captures only the nav controller, so that is the only value
                // checked for this callback.
                boolean firstInvalid = composerImpl.h(navController);
                Object firstValue = composerImpl.H();
                if (firstInvalid || firstValue == empty) {
                    firstValue = new NavigateAction(navController, 13);
                    composerImpl.c0(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                composerImpl.p(false);
                composerImpl.S(493286987);
                Lazy stateHolder = (Lazy) this.stateHolder;
                boolean secondInvalid = composerImpl.h(stateHolder) | composerImpl.h(context);
                Object secondValue = composerImpl.H();
                if (secondInvalid || secondValue == empty) {
                    // MedicationLambda kind 1 is used here and kind 2 on the personal screen. Both
                    // capture the same stateHolder and context, and the int is the only
                    // difference.
                    secondValue = new MedicationLambda(context, stateHolder, 1);
                    composerImpl.c0(secondValue);
                }
                Function1 secondAction = (Function1) secondValue;
                composerImpl.p(false);
                composerImpl.S(493290675);
                // The share action captures only the context, so the context is the only value
                // checked for it.
                boolean thirdInvalid = composerImpl.h(context);
                Object thirdValue = composerImpl.H();
                if (thirdInvalid || thirdValue == empty) {
                    thirdValue = new ProfileActionHandler(context, 0);
                    composerImpl.c0(thirdValue);
                }
                Function0 thirdAction = (Function0) thirdValue;
                composerImpl.p(false);
                // The order is the navigate callback, the Function1, then the share action, with
                // null for the fourth parameter. Swapping the two Function0 callbacks would still
                // compile but would attach them to the wrong controls.
                ConnectionsScreenKt.ConnectionsScreen(firstAction, secondAction, thirdAction, null, composerImpl, 0);
                break;
            }
        }
        // Each branch ends with break and reaches this return. The unit locals in the branches
        // hold this same Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
