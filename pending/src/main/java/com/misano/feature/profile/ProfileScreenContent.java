/*
 * Destination body for the main profile screen. It reads the Android Context from the composition
 * local, remembers one effect keyed on the coordinator and nav controller, and runs that effect
 * through d_2.f. It then remembers ten callbacks (NavigateAction, p_2 and ProfileMenuAction
 * instances), each keyed on exactly the values it captures. The callbacks are passed to
 * ProfileScreen by position, so their order here decides which ProfileScreen parameter receives
 * each one.
 */
package com.misano.feature.profile;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.V_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavController;

import com.misano.feature.profile.profile.ProfileScreenKt;

import coordinator.Coordinator;
import coordinator.NavigateAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Lazy;
import kotlin.Unit;

public final class ProfileScreenContent implements Function4 {
    public final Coordinator coordinator;
    public final NavController navController;
    /**
     * The three Lazy constructor arguments are stored as Object and cast back to Lazy where they
     * are used; the constructor only accepts Lazy, so those casts hold.
     */
    public final Object userState;
    public final Object profileState;
    public final Object insightsState;

    public ProfileScreenContent(Coordinator coordinator, NavController navController, Lazy userState, Lazy profileState, Lazy insightsState) {
        this.coordinator = coordinator;
        this.navController = navController;
        this.userState = userState;
        this.profileState = profileState;
        this.insightsState = insightsState;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        S0 localContext = AndroidCompositionLocals_androidKt.b;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.k(localContext);
        Unit unit = Unit.INSTANCE;
        // Each callback is remembered and only recreated when the values it captures change.
        composerImpl.S(493311360);
        Coordinator coordinator = this.coordinator;
        boolean coordinatorChanged = composerImpl.f(coordinator);
        NavController navController = this.navController;
        // Bitwise | instead of || makes every key check run on every composition, so the composer
        // sees the same sequence of recorded keys each time; short-circuiting would skip recording
        // the later keys.
        boolean effectInvalid = coordinatorChanged | composerImpl.h(navController);
        Object effect = composerImpl.H();
        // j_2.a marks a slot that has never been written, which forces each value to be created on
        // first composition even when no key changed.
        V_2 empty = androidx.compose.runtime.j_2.a;
        if (effectInvalid || effect == empty) {
            effect = new ProfileGraphKt$profileGraph$1$2$1$1(coordinator, navController, null);
            composerImpl.c0(effect);
        }
        composerImpl.p(false);
        androidx.compose.runtime.d_2.f((Function2) effect, composerImpl, unit);
        // Each S call opens a group that p(false) closes once the value has been read, so each
        // group brackets one remembered callback.
        composerImpl.S(493338590);
        // The first three navigation callbacks capture only navController, so apart from the first
        // composition, only a different navController recreates them.
        boolean firstInvalid = composerImpl.h(navController);
        Object firstValue = composerImpl.H();
        if (firstInvalid || firstValue == empty) {
            firstValue = new NavigateAction(navController, 15);
            composerImpl.c0(firstValue);
        }
        Function0 firstAction = (Function0) firstValue;
        composerImpl.p(false);
        composerImpl.S(493341412);
        boolean secondInvalid = composerImpl.h(navController);
        Object secondValue = composerImpl.H();
        if (secondInvalid || secondValue == empty) {
            secondValue = new NavigateAction(navController, 16);
            composerImpl.c0(secondValue);
        }
        Function0 secondAction = (Function0) secondValue;
        composerImpl.p(false);
        composerImpl.S(493344101);
        boolean thirdInvalid = composerImpl.h(navController);
        Object thirdValue = composerImpl.H();
        if (thirdInvalid || thirdValue == empty) {
            thirdValue = new NavigateAction(navController, 17);
            composerImpl.c0(thirdValue);
        }
        Function0 thirdAction = (Function0) thirdValue;
        composerImpl.p(false);
        composerImpl.S(493347253);
        Lazy userState = (Lazy) this.userState;
        // The Lazy objects themselves are the keys, not the values they produce, so a value that
        // the same Lazy produces later does not recreate p_2.
        boolean fourthPartInvalid = composerImpl.h(userState) | composerImpl.h(navController);
        Lazy profileState = (Lazy) this.profileState;
        boolean fourthInvalid = fourthPartInvalid | composerImpl.h(profileState) | composerImpl.h(context);
        Object fourthValue = composerImpl.H();
        if (fourthInvalid || fourthValue == empty) {
            // p_2 captures navController, context, userState and profileState, which is why all
            // four are checked as keys above.
            fourthValue = new androidx.work.impl.utils.p_2(navController, context, userState, profileState);
            composerImpl.c0(fourthValue);
        }
        Function0 fourthAction = (Function0) fourthValue;
        composerImpl.p(false);
        composerImpl.S(493358698);
        boolean fifthInvalid = composerImpl.h(profileState) | composerImpl.h(context);
        Object fifthValue = composerImpl.H();
        if (fifthInvalid || fifthValue == empty) {
            // The four ProfileMenuAction callbacks built from profileState differ only in kind, 0
            // to 3, and all four use the same two keys.
            fifthValue = new ProfileMenuAction(context, profileState, 0);
            composerImpl.c0(fifthValue);
        }
        Function0 fifthAction = (Function0) fifthValue;
        composerImpl.p(false);
        composerImpl.S(493361637);
        boolean sixthInvalid = composerImpl.h(profileState) | composerImpl.h(context);
        Object sixthValue = composerImpl.H();
        if (sixthInvalid || sixthValue == empty) {
            sixthValue = new ProfileMenuAction(context, profileState, 1);
            composerImpl.c0(sixthValue);
        }
        Function0 sixthAction = (Function0) sixthValue;
        composerImpl.p(false);
        composerImpl.S(493364585);
        boolean seventhInvalid = composerImpl.h(profileState) | composerImpl.h(context);
        Object seventhValue = composerImpl.H();
        if (seventhInvalid || seventhValue == empty) {
            seventhValue = new ProfileMenuAction(context, profileState, 2);
            composerImpl.c0(seventhValue);
        }
        Function0 seventhAction = (Function0) seventhValue;
        composerImpl.p(false);
        composerImpl.S(493367591);
        boolean eighthInvalid = composerImpl.h(profileState) | composerImpl.h(context);
        Object eighthValue = composerImpl.H();
        if (eighthInvalid || eighthValue == empty) {
            eighthValue = new ProfileMenuAction(context, profileState, 3);
            composerImpl.c0(eighthValue);
        }
        Function0 eighthAction = (Function0) eighthValue;
        composerImpl.p(false);
        composerImpl.S(493370435);
        // As with the first three NavigateAction callbacks, navController is the only key here.
        boolean ninthInvalid = composerImpl.h(navController);
        Object ninthValue = composerImpl.H();
        if (ninthInvalid || ninthValue == empty) {
            ninthValue = new NavigateAction(navController, 18);
            composerImpl.c0(ninthValue);
        }
        Function0 ninthAction = (Function0) ninthValue;
        composerImpl.p(false);
        composerImpl.S(493373457);
        Lazy insightsState = (Lazy) this.insightsState;
        boolean tenthInvalid = composerImpl.h(insightsState) | composerImpl.h(context);
        Object tenthValue = composerImpl.H();
        if (tenthInvalid || tenthValue == empty) {
            // Kind 4 is the only ProfileMenuAction built from insightsState instead of
            // profileState, so it is keyed on that Lazy.
            tenthValue = new ProfileMenuAction(context, insightsState, 4);
            composerImpl.c0(tenthValue);
        }
        Function0 tenthAction = (Function0) tenthValue;
        composerImpl.p(false);
        // Each callback comes from the slot table, so ProfileScreen receives the same instances
        // across recompositions unless one of their keys changed.
        ProfileScreenKt.ProfileScreen(firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, tenthAction, null, composerImpl, 0, 0);
        return unit;
    }
}
