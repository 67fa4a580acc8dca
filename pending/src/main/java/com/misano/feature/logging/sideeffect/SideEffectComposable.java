/*
 * Re-runs one of several composable calls with arguments captured earlier, acting as a
 * two-argument function that receives a Composer and an Integer. Each instance holds a case
 * selector, three untyped argument slots and an int of changed flags, all final, so a given
 * instance repeats the same call with the same arguments every time it is invoked. The four
 * constructors fill those same five fields: two fix the case at 4 or 5, and the other two take it
 * from the caller. invoke switches on the case, null-checks the Integer, derives the flags with
 * updateChangedFlags, casts the slots to the types its target expects, calls the target with the
 * composer and returns Unit.INSTANCE.
 */
package com.misano.feature.logging.sideeffect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;
import androidx.compose.ui.graphics.vector.VectorPainter;

import chart.ChartKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import app.loggingfan.state.LoggingFanState;

import com.misano.feature.logging.components.SearchPageViewModel;
import com.misano.feature.logging.medication.view.MedicationLoggingLambda;
import com.misano.feature.medication.medication.MedicationViewKt;
import com.misano.feature.medication.medication.MedicationViewModel;
import com.misano.feature.profile.personal.PersonalSheets;
import com.misano.feature.profile.personal.PersonalViewModel;
import com.misano.feature.profile.profile.ProfileUiState;
import com.misano.feature.profile.profile.ProfileViewKt;
import com.misano.feature.settings.dataexport.DataExportPageKt;
import com.misano.feature.settings.dataexport.DataExportViewModel;
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountScreenKt;
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountViewModel;
import com.misano.feature.signup.SignupActivityCallbacks;
import com.misano.feature.signup.ui.EmailViewModel;
import com.misano.feature.signup.ui.NameViewModel;
import com.misano.feature.signup.ui.PasscodeViewModel;
import com.misano.feature.signup.ui.SignupScreensKt;
import com.google.android.gms.internal.mlkit_vision_common.H_2;

import kotlin.Unit;

import logging.fan.ui.LoggingFanUi;

/**
 * Restart lambda for thirteen composables. Each case reads firstArg, secondArg and thirdArg in its
 * own order and casts them to its own types, so a value stored in the wrong slot makes invoke
 * throw ClassCastException.
 */
public final class SideEffectComposable implements kotlin.jvm.functions.Function2 {
    // Selects which composable is re-invoked by this restart lambda.
    public final int caseIndex;
    /**
     * Its type depends on the case. It is a view model in cases 0, 2 (second slot there), 4, 6, 8
     * and 9, a Function2 in case 2, a Function0 in case 7, a String in case 10 and a VectorPainter
     * in the default branch.
     */
    public final Object firstArg;
    /**
     * Cases 6 and 8 keep a navigation.NavigationCoordinator here. Cases 2 and 7 keep a view model
     * here, and the default branch keeps a String.
     */
    public final Object secondArg;
    /**
     * Cases 0, 2, 4 to 10 and the default branch cast this slot to Function0. Cases 1, 3, 11 and
     * 12 cast it to other types.
     */
    public final Object thirdArg;
    /**
     * It is never passed on as stored. Each case first ORs in 1 and then runs the result through
     * updateChangedFlags.
     */
    public final int changedBits;

    /**
     * General form: the caller supplies caseIndex and puts each argument in the slot its case
     * reads.
     */
    public SideEffectComposable(int changedBits, int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
        // caseIndex is stored without a range check, so a value that matches no case is only
        // caught when invoke runs the default branch.
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
    }

    /**
     * Always case 4. The parameters arrive in the reverse of field order.
     */
    public SideEffectComposable(kotlin.jvm.functions.Function0 thirdArg, kotlin.jvm.functions.Function1 secondArg, PersonalViewModel firstArg, int changedBits) {
        // The parameter order here, Function0 then Function1 then PersonalViewModel, is the same
        // order in which case 4 hands the slots to PersonalView.
        this.caseIndex = 4;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
    }

    /**
     * Here thirdArg comes first and caseIndex last. Swapping changedBits and caseIndex still
     * compiles, because both are int.
     */
    public SideEffectComposable(kotlin.jvm.functions.Function0 thirdArg, Object firstArg, Object secondArg, int changedBits, int caseIndex) {
        // thirdArg is typed as Function0 here. With cases 1, 3, 11 or 12 the later cast of
        // thirdArg fails unless the object also implements the type that case expects.
        this.caseIndex = caseIndex;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    /**
     * Always case 5.
     */
    public SideEffectComposable(ProfileUiState firstArg, kotlin.jvm.functions.Function0 thirdArg, kotlin.jvm.functions.Function1 secondArg, int changedBits) {
        // The order ProfileUiState, Function0, Function1 matches the order in which case 5 passes
        // firstArg, thirdArg and secondArg to Render.
        this.caseIndex = 5;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    /**
     * This satisfies Function2, so both parameters arrive as Object and are only checked by the
     * casts in the next lines.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int caseIndex = this.caseIndex;
        // A composerObj that is not a Composer, or a changedObj that is not an Integer, throws
        // ClassCastException here before any case runs. A null passes both casts.
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        // Any caseIndex outside 0 to 12, negatives included, falls to default.
        switch (caseIndex) {
            // Case 0 passes the slots in field order, so no reordering happens on the way to the
            // call.
            case 0:
                {
                    // Only the null check matters: a null changed throws NullPointerException
                    // before anything renders, and its value is ignored.
                    changed.intValue();
                    // The lowest bit is always set on the stored flags, whatever the caller
                    // passed: 6 becomes 7, and 7 stays 7.
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    SideEffectComposables.renderSideEffectsSearchPage((SearchPageViewModel) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // secondArg and thirdArg are both cast to Function1, so an instance built with
                    // the two slots swapped passes the casts and calls renderDestinations with the
                    // callbacks reversed.
                    LoggingFanUi.renderDestinations((LoggingFanState) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // getClass on a null reference throws NullPointerException just as intValue
                    // does in case 0. Neither call reads the value, and the cases use the two
                    // forms interchangeably.
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // Only case 2 reads firstArg as a Function2.
                    kotlin.jvm.functions.Function2 action2 = (kotlin.jvm.functions.Function2) this.firstArg;
                    MedicationViewModel viewModel = (MedicationViewModel) this.secondArg;
                    // The slots are passed as thirdArg, firstArg, secondArg, not in field order.
                    MedicationViewKt.MedicationView((kotlin.jvm.functions.Function0) this.thirdArg, action2, viewModel, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // thirdArg must be a MedicationLoggingLambda here, not a plain function type,
                    // so a Function0 or Function1 in this slot fails the cast.
                    MedicationLoggingLambda medicationLogging = (MedicationLoggingLambda) this.thirdArg;
                    MedicationViewKt.CurrentMedicationList((ImmutableList) this.firstArg, (kotlin.jvm.functions.Function2) this.secondArg, medicationLogging, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // The slot layout matches the constructor that fixes case 4: firstArg holds
                    // the view model and the two function slots hold the callbacks.
                    kotlin.jvm.functions.Function1 action1 = (kotlin.jvm.functions.Function1) this.secondArg;
                    PersonalViewModel personalViewModel = (PersonalViewModel) this.firstArg;
                    PersonalSheets.PersonalView((kotlin.jvm.functions.Function0) this.thirdArg, action1, personalViewModel, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changed.intValue();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // This is the layout set by the constructor that fixes case 5, with the
                    // ProfileUiState in firstArg.
                    ProfileViewKt.Render((ProfileUiState) this.firstArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function1) this.secondArg, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // Cases 6 and 8 share one layout: view model in firstArg,
                    // navigation.NavigationCoordinator in secondArg and Function0 in thirdArg.
                    // Builders for either case can therefore fill the slots the same way.
                    navigation.NavigationCoordinator navigationCoordinator = (navigation.NavigationCoordinator) this.secondArg;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                    DataExportPageKt.DataExportScreen((DataExportViewModel) this.firstArg, navigationCoordinator, action, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.firstArg;
                    DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) this.secondArg;
                    // Both the first and second arguments are Action values. Swapping the firstArg
                    // and thirdArg slots swaps the callbacks without any type error.
                    DeleteAccountScreenKt.DeleteAccountScreen((kotlin.jvm.functions.Function0) this.thirdArg, action, deleteAccountViewModel, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    navigation.NavigationCoordinator navigationCoordinator = (navigation.NavigationCoordinator) this.secondArg;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                    SignupScreensKt.EmailScreen((EmailViewModel) this.firstArg, navigationCoordinator, action, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // Unlike cases 6 and 8, the Function0 here sits in secondArg, and the view
                    // model is not the first argument of the call.
                    NameViewModel nameViewModel = (NameViewModel) this.firstArg;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.secondArg;
                    // The slots are passed as thirdArg, firstArg, secondArg, and two of them are
                    // Action values.
                    SignupScreensKt.NameScreen((kotlin.jvm.functions.Function0) this.thirdArg, nameViewModel, action, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    changed.intValue();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // A null firstArg passes the String cast, so null reaches NameContent
                    // unchanged.
                    SignupScreensKt.NameContent((String) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // navigation.NavigationCoordinator sits in thirdArg here, while cases 6 and 8
                    // keep it in secondArg.
                    SignupScreensKt.PasscodeScreen((SignupActivityCallbacks) this.firstArg, (PasscodeViewModel) this.secondArg, (navigation.NavigationCoordinator) this.thirdArg, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // In case 12 firstArg must be an ImmutableMap, secondArg an ImmutableList and
                    // thirdArg a q_2. No constructor other than the general one can type all three
                    // freely.
                    ImmutableList dataPoints = (ImmutableList) this.secondArg;
                    q_2 modifier = (q_2) this.thirdArg;
                    ChartKt.Chart((ImmutableMap) this.firstArg, dataPoints, modifier, composer, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    // Every caseIndex not listed above lands here. A caseIndex set by mistake
                    // therefore still reaches H_2.e and fails only if the slot types do not match
                    // the casts below.
                    String label = (String) this.secondArg;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.thirdArg;
                    H_2.e((VectorPainter) this.firstArg, label, action, composer, updatedChangedFlags);
                    // Each branch returns Unit.INSTANCE, because the Function2 contract requires
                    // invoke to return an Object.
                    return Unit.INSTANCE;
                }
        }
    }
}
