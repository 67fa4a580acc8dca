/*
 * Holds up to six argument objects plus a changed-bits value and, when invoked with a Composer,
 * calls one of eight composables chosen by kind, returning Unit. The fields first to sixth are
 * untyped slots whose meaning depends on kind, so each constructor and its matching invoke case
 * must agree on which slot carries which argument. invoke casts each slot back, and a slot of the
 * wrong type makes the cast throw. Six constructors fix kind themselves, while the generic
 * constructor takes kind as a parameter and is the only way to reach kinds 4 and 5. Kind 7 shares
 * the default branch with any unknown kind.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.Modifier;

import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.epsy.core.ui.designsystem.cards.ReportCardColors;
import com.misano.epsy.core.ui.designsystem.cards.SectionData;
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationScreenKt;
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationViewModel;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.insights.insights.ui.component.KeyDataSide;
import com.misano.feature.logging.sideeffect.SideEffectComposables;
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewKt;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseUiState;
import com.misano.feature.timeline.TimelineView;
import com.misano.feature.timeline.day.TimelineDayViewKt;
import com.google.android.gms.internal.mlkit_vision_face.w4_2;

import compose.ComposeState;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;

import kotlin.Unit;

import kotlinx.coroutines.flow.K0_2;

import navigation.NavigationCoordinator;

public final class MultiContentWrapper implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Depending on kind, it holds a Function0 or a Function1.
     */
    public final kotlin.e_2 sixth;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * With its lowest bit set it goes through d_2.f0 in every case, for example 4 becomes 5, and
     * the result is the last argument of each call.
     */
    public final int $changedBits;

    /**
     * For kind 2 the two Function0 values go to first and second and the Function1 to sixth. The
     * coordinator, state and view model fill third, fourth and fifth, matching the casts in case
     * 2.
     */
    public MultiContentWrapper(final Function0 firstAction, final Function0 secondAction, final Function1 callback, final NavigationCoordinator navigationCoordinator, final ComposeState composeState, final GarsavexVerificationViewModel viewModel, final int changedBits) {
        this.kind = 2;
        this.first = firstAction;
        this.second = secondAction;
        this.sixth = callback;
        this.third = navigationCoordinator;
        this.fourth = composeState;
        this.fifth = viewModel;
        this.$changedBits = changedBits;
    }

    /**
     * Kind 3 layout: fourth holds the ImmutableMap and third the KeyDataSide, the reverse of the layout
     * kind 4 reads.
     */
    public MultiContentWrapper(final D2_2 sheetState, final String text, final ImmutableMap dataMap, final KeyDataSide keyDataSide, final Function0 firstAction, final Function0 secondAction, final int changedBits) {
        this.kind = 3;
        this.first = sheetState;
        this.second = text;
        this.fourth = dataMap;
        this.third = keyDataSide;
        this.fifth = firstAction;
        this.sixth = secondAction;
        this.$changedBits = changedBits;
    }

    /**
     * Kind 0 places the sheet state, text and map in first, second and fourth as kind 3 does. It
     * stores the option in fifth, the extra text in third and the Function1 in sixth.
     */
    public MultiContentWrapper(final D2_2 sheetState, final String text, final ImmutableMap dataMap, final Enum option, final String otherText, final Function1 callback, final int changedBits) {
        this.kind = 0;
        this.first = sheetState;
        this.second = text;
        this.fourth = dataMap;
        this.fifth = option;
        this.third = otherText;
        this.sixth = callback;
        this.$changedBits = changedBits;
    }

    /**
     * The Function1 goes to sixth even though it is the call's second argument, and the four
     * Function0 values fill second to fifth in order.
     */
    public MultiContentWrapper(final SingleDeviceDoseUiState uiState, final Function1 callback, final Function0 firstAction, final Function0 secondAction, final Function0 thirdAction, final Function0 fourthAction, final int changedBits) {
        this.kind = 6;
        this.first = uiState;
        this.sixth = callback;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.fifth = fourthAction;
        this.$changedBits = changedBits;
    }

    /**
     * The callbacks are crossed: firstCallback goes to sixth and secondCallback to fifth. The
     * default branch reads them back in that crossed order, so the call still receives them first
     * then second.
     */
    public MultiContentWrapper(final TimelineView timelineView, final K0_2 firstFlow, final K0_2 secondFlow, final Function0 action, final Function1 firstCallback, final Function1 secondCallback, final int changedBits) {
        this.kind = 7;
        this.first = timelineView;
        this.second = firstFlow;
        this.third = secondFlow;
        this.fourth = action;
        this.sixth = firstCallback;
        this.fifth = secondCallback;
        this.$changedBits = changedBits;
    }

    /**
     * This constructor serves kinds 4 and 5, or any other, and takes kind last. The caller must
     * place objects so the chosen case's casts succeed; kind 4, for example, needs a D2_2, String,
     * ImmutableList and KeyDataSide in first to fourth.
     */
    public MultiContentWrapper(final Object first, final Object second, final Object third, final Object fourth, final Function0 fifth, final Function0 sixth, final int changedBits, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.$changedBits = changedBits;
    }

    /**
     * The text goes in second and the first SectionData in first, so ReportCard's leading String
     * comes from the second slot.
     */
    public MultiContentWrapper(final String text, final SectionData firstSection, final SectionData secondSection, final ReportCardColors reportCardColors, final Modifier modifier, final Function0 action, final int changedBits) {
        this.kind = 1;
        this.second = text;
        this.first = firstSection;
        this.third = secondSection;
        this.fourth = reportCardColors;
        this.fifth = modifier;
        this.sixth = action;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                // Slots are passed in the order first, second, fourth, fifth, third, sixth to
                // match w4_2.b's parameters.
                final String otherText = (String) this.third;
                final Function1 callback = (Function1) this.sixth;
                w4_2.b((D2_2) this.first, (String) this.second, (ImmutableMap) this.fourth, (Enum) this.fifth, otherText, callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final SectionData firstSection = (SectionData) this.first;
                final SectionData secondSection = (SectionData) this.third;
                final ReportCardColors reportCardColors = (ReportCardColors) this.fourth;
                final Modifier modifier = (Modifier) this.fifth;
                final Function0 action = (Function0) this.sixth;
                CardsKt.ReportCard((String) this.second, firstSection, secondSection, reportCardColors, modifier, action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final Function1 callback = (Function1) this.sixth;
                final ComposeState composeState = (ComposeState) this.fourth;
                final GarsavexVerificationViewModel viewModel = (GarsavexVerificationViewModel) this.fifth;
                GarsavexVerificationScreenKt.GarsavexVerificationScreen((Function0) this.first, (Function0) this.second, callback, (NavigationCoordinator) this.third, composeState, viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                // fourth is passed before third, which undoes the swapped layout that the kind 3
                // constructor stores.
                InsightsSheetComponents.showKeyDataSheet((D2_2) this.first, (String) this.second, (ImmutableMap) this.fourth, (KeyDataSide) this.third, (Function0) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                // Kind 4 reads third as ImmutableList and fourth as KeyDataSide.
                InsightsSheetComponents.showKeyDataSheetForLines((D2_2) this.first, (String) this.second, (ImmutableList) this.third, (KeyDataSide) this.fourth, (Function0) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                // Kind 5 has no dedicated constructor, so the caller of the generic one must put a
                // SideEffectLoggingViewModel in first and Function0 values in second through
                // fourth.
                SideEffectComposables.renderSideEffectLoggingView((SideEffectLoggingViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                // sixth is passed second, right after the UI state and before the four Function0
                // slots.
                SingleDeviceDoseLoggingViewKt.SingleDeviceDoseLoggingContent((SingleDeviceDoseUiState) this.first, (Function1) this.sixth, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 7 and any kind without its own case land here, so the slots must then hold kind
            // 7's types or the casts throw.
            default: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final K0_2 secondFlow = (K0_2) this.third;
                final Function1 firstCallback = (Function1) this.sixth;
                final Function1 secondCallback = (Function1) this.fifth;
                TimelineDayViewKt.TimelineDayView((TimelineView) this.first, (K0_2) this.second, secondFlow, (Function0) this.fourth, firstCallback, secondCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
