/*
 * Restart lambda shared by six screens and cards, chosen by variant: StackableColumnCard (0),
 * AuraScreen (1), MedicationView (2), VideoPlayerScreen (3), DoseEntry (4) and SingleMedDoseScreen
 * (any other value, set as 5 by its constructor). Each constructor packs its arguments into seven
 * Object slots named first to seventh. The matching case casts them back, reorders them for its
 * target and calls it with the forced bit set on the captured flags. Four constructors set their
 * own variant; the one taking kotlin.e_2 takes variant from the caller.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum;
import com.misano.feature.logging.aura.AuraScreenKt;
import com.misano.feature.logging.aura.AuraUiState;
import com.misano.feature.logging.medication.view.MedicationViewKt;
import com.misano.feature.logging.medication.view.MedicationViewState;
import com.misano.feature.logging.seizure.ui.component.SeizureMediaKt;
import com.misano.feature.logging.singlemeddose.SingleMedDoseScreenKt;
import com.misano.feature.logging.singlemeddose.UIState;
import com.misano.feature.logging.singlemeddose.core.MedicationDomain;
import com.misano.library.datasource.medication.MedicationUnit;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;
import errors.DeleteError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts one of several composables, selected by variant, with the captured arguments.
public final class CardSwitchLambda implements Function2 {
    /**
     * Values 0, 3, 4 and 5 come from the constructors that hard-code them; 1 or 2 come from the
     * caller of the generic constructor.
     */
    public final int variant;
    /**
     * Slots are declared in the order first, fourth, fifth, sixth, second, third, seventh, which
     * is also the argument order used by cases 0 and 3.
     */
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object seventh;
    /**
     * Shared by all variants; invoke never uses its incoming changed value in place of these
     * flags.
     */
    public final int changedFlags;

    /**
     * Variant 3: status goes to first, the error, progress and content go to fourth through sixth,
     * and the three actions go to second, third and seventh, so VideoPlayerScreen receives status,
     * error, progress and content, then the actions in order.
     */
    public CardSwitchLambda(MediaFileStatusEnum status, DeleteError deleteError, Float progress, Function2 content, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changedFlags) {
        this.variant = 3;
        this.first = status;
        this.fourth = deleteError;
        this.fifth = progress;
        this.sixth = content;
        this.second = firstAction;
        this.third = secondAction;
        this.seventh = thirdAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 5: onChange sits in fourth, so SingleMedDoseScreen gets it right after the state and
     * before the five actions read from second, third, fifth, sixth and seventh.
     */
    public CardSwitchLambda(UIState state, Function1 onChange, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changedFlags) {
        this.variant = 5;
        this.first = state;
        this.fourth = onChange;
        this.second = firstAction;
        this.third = secondAction;
        this.fifth = thirdAction;
        this.sixth = fourthAction;
        this.seventh = fifthAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 0: modifier lands in seventh and onSecondaryClick in third, so StackableColumnCard
     * receives onClick, then modifier, then onSecondaryClick.
     */
    public CardSwitchLambda(ImmutableMap dataMap, ImmutableList dataPoints, String title, String subtitle, Function0 onClick, androidx.compose.ui.q_2 modifier, Function0 onSecondaryClick, int changedFlags) {
        this.variant = 0;
        this.first = dataMap;
        this.fourth = dataPoints;
        this.fifth = title;
        this.sixth = subtitle;
        this.second = onClick;
        this.seventh = modifier;
        this.third = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Only variant 1 or 2 matches this layout: seventh is passed as Function1 for 1 and as Function0
     * for 2. Any other value hands these slots to a case that casts them differently.
     */
    public CardSwitchLambda(Object state, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, kotlin.e_2 lastCallback, int changedFlags, int variant) {
        this.variant = variant;
        this.first = state;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.sixth = fifthAction;
        this.seventh = lastCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 4: name and dose are stored in fifth and sixth but passed first, ahead of the unit
     * from first, the lines from fourth, the set from second and the domain from third; onChange
     * stays last in seventh.
     */
    public CardSwitchLambda(String name, String dose, MedicationUnit medicationUnit, ImmutableList allLinesData, ImmutableSet immutableSet, MedicationDomain medicationDomain, Function1 onChange, int changedFlags) {
        this.variant = 4;
        this.fifth = name;
        this.sixth = dose;
        this.first = medicationUnit;
        this.fourth = allLinesData;
        this.second = immutableSet;
        this.third = medicationDomain;
        this.seventh = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // Case 0 checks the changed value with getClass while the others use intValue;
                // both only force the Integer cast and ignore the result.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, captured flags 6 become 7 before updateChangedFlags adjusts them
                // for the restart.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CardsKt.StackableColumnCard((ImmutableMap) this.first, (ImmutableList) this.fourth, (String) this.fifth, (String) this.sixth, (Function0) this.second, (androidx.compose.ui.q_2) this.seventh, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Slots are read in plain order from first to seventh; first must be an
                // AuraUiState and seventh a Function1, or a cast fails at invoke and not at
                // construction.
                AuraScreenKt.AuraScreen((AuraUiState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same slot order as case 1, but first must be a MedicationViewState and seventh a
                // Function0.
                MedicationViewKt.MedicationView((MedicationViewState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SeizureMediaKt.VideoPlayerScreen((MediaFileStatusEnum) this.first, (DeleteError) this.fourth, (Float) this.fifth, (Function2) this.sixth, (Function0) this.second, (Function0) this.third, (Function0) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SingleMedDoseScreenKt.DoseEntry((String) this.fifth, (String) this.sixth, (MedicationUnit) this.first, (ImmutableList) this.fourth, (ImmutableSet) this.second, (MedicationDomain) this.third, (Function1) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Handles variant 5, the value set by the UIState constructor.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SingleMedDoseScreenKt.SingleMedDoseScreen((UIState) this.first, (Function1) this.fourth, (Function0) this.second, (Function0) this.third, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
