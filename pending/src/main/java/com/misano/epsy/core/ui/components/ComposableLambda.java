/*
 * Packs the arguments for one of several screen or component composables into five Object slots, a
 * flag word and a kind number, so that one Function2 instance can later be invoked with a Composer
 * and an Integer to draw that composable. A constructor fills the slots, each in its own parameter
 * order. It sets kind either itself or from its last argument. invoke then switches on kind, casts
 * the slots back and calls the matching composable with the Composer and a flag value built from
 * changedFlags. All fields are final, so repeated calls to invoke on one instance pass the same
 * argument references each time.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.misano.epsy.core.ui.designsystem.cards.NudgeCardKt;
import com.misano.epsy.ui.learning.ui.LearningSearchAction;
import com.misano.epsy.ui.learning.ui.LearningUiKt;
import com.misano.feature.ageverification.ui.who.WhoScreenKt;
import com.misano.feature.ageverification.ui.who.WhoViewModel;
import com.misano.feature.home.ui.component.HomeArticlesViewKt;
import com.misano.feature.insights.insights.ui.component.InsightsSheetKt;
import com.misano.feature.logging.appointment.ui.AppointmentContentKt;
import com.misano.feature.logging.appointment.ui.AppointmentUiState;
import com.misano.feature.logging.aura.AuraLoggingViewKt;
import com.misano.feature.logging.aura.AuraLoggingViewModel;
import com.misano.feature.logging.components.SearchPageKt;
import com.misano.feature.logging.components.SearchPageViewModel;
import com.misano.feature.logging.medication.view.LoggingContentKt;
import com.misano.feature.logging.medication.view.UIState;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewKt;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel;
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewKt;
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel;
import com.misano.feature.timeline.DateRange;
import com.misano.feature.timeline.TimelinePageKt;
import com.misano.feature.timeline.TimelineState;
import com.misano.library.datasource.medication.MedicationUnit;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import medicationunit.MedicationUnitSheetKt;
import navigation.NavigationCoordinator;

/**
 * One Function2 that renders one of fifteen composables, chosen by kind. The five slots hold that
 * composable's arguments as plain Objects. invoke casts them back, so a slot filled with the wrong
 * type fails only when invoke runs, with a ClassCastException.
 */
public final class ComposableLambda implements Function2 {
    /**
     * What each slot means depends on kind: case 4, for example, reads first as the skip callback
     * and third as the age-selection callback. Slot order does not follow the target composable's
     * parameter order. Adding a kind therefore means matching the constructor's slot assignment to
     * the casts and argument order in its case.
     */
    public final Object first, second, third, fourth, fifth;
    /**
     * Stored unchanged and OR-ed with 1 in every case before going to d_2.f0, so the value that
     * call receives always has its low bit set: 6 becomes 7, while 7 stays 7.
     */
    public final int changedFlags;
    /**
     * Chooses the case in invoke. Each value from 0 to 13 has its own case. Every other value,
     * including negatives, falls to the default case and renders TimelinePage.
     */
    public final int kind;

    // kind 0: SettingsBarWithStartIcon
    // kind 1: NudgeCard
    // kind 2: MyMedicationSearchBar
    // kind 3: ArticleListLearningSearch
    // kind 4: WhoScreen
    // kind 5: HomeArticlesView
    // kind 6: showSheet
    // kind 7: AppointmentContent
    // kind 8: AuraLoggingView
    // kind 9: SearchPage
    // kind 10: LoggingContent (medication)
    // kind 11: QuestionnaireView
    // kind 12: SingleMedDoseLoggingView
    // kind 13: MedicationSelectionLoggingPage
    // other kinds: TimelinePage

    public ComposableLambda(final Function0 selectAge, final Function0 onSkipClick, final Function0 onNextClick,
                            final WhoViewModel whoViewModel, final NavigationCoordinator navigationHandler,
                            int changedFlags) {
        // Fixes kind to 4. The parameters are stored out of order, selectAge in third and
        // onSkipClick in first, and case 4 passes third, first, second. WhoScreen therefore
        // receives selectAge, onSkipClick, onNextClick, the constructor's own order.
        this.kind = 4;
        this.third = selectAge;
        this.first = onSkipClick;
        this.second = onNextClick;
        this.fourth = whoViewModel;
        this.fifth = navigationHandler;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final D2_2 sheetState, final String title, final Function0 onClick,
                            final Function0 onLongClick, final Function1 onClose, int changedFlags) {
        // Fixes kind to 6. The title goes to first and sheetState to second, and case 6 passes
        // second before first. showSheet therefore gets sheetState, title, onClick, onLongClick,
        // onClose in constructor order.
        this.kind = 6;
        this.second = sheetState;
        this.first = title;
        this.third = onClick;
        this.fourth = onLongClick;
        this.fifth = onClose;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final Object firstValue, final Function0 thirdValue, final kotlin.e_2 secondValue,
                            final kotlin.e_2 fourthValue, final Object fifthValue, int changedFlags, int kind) {
        // Takes kind from the caller, and nothing here checks kind against the slot types. Here
        // third is typed Function0, the type that cases 7, 8, 10, 11 and 12 cast that slot to.
        this.kind = kind;
        this.first = firstValue;
        this.third = thirdValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final Object firstValue, final Function1 secondValue, final Function0 thirdValue,
                            final kotlin.e_2 fourthValue, final kotlin.e_2 fifthValue, int changedFlags, int kind) {
        // Stores second as a Function1 and third as a Function0, which is what cases 2 and 5 cast
        // those two slots to; kind again comes from the caller.
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final Object secondValue, final String firstValue, final Object fourthValue,
                            final Object fifthValue, final kotlin.e_2 thirdValue, int changedFlags, int kind) {
        // Takes the String for first as its second parameter, after the Object for second. Cases 9
        // and 13 both read first as a String, but case 9 casts second to String while case 13
        // casts it to D2_2.
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.third = thirdValue;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final String firstValue, final Object secondValue, final Object fourthValue,
                            final Object fifthValue, final Object thirdValue, int changedFlags, int kind) {
        // Differs from the previous constructor only in parameter order: String first, then
        // second, fourth, fifth and third. Because most slots are loose Objects, both constructors
        // accept arguments for several kinds, and the supplied kind alone decides how invoke reads
        // them.
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.third = thirdValue;
        this.changedFlags = changedFlags;
    }

    public ComposableLambda(final String title, final String subtitle, final Function0 onTap, final Modifier modifier,
                            final androidx.compose.runtime.internal.ComposableLambdaImpl trailing, int changedFlags) {
        // Fixes kind to 1. The modifier goes to fifth and trailing to fourth, and case 1 passes
        // fifth before fourth. NudgeCard therefore gets title, subtitle, onTap, modifier, trailing
        // in constructor order.
        this.kind = 1;
        this.first = title;
        this.second = subtitle;
        this.third = onTap;
        this.fifth = modifier;
        this.fourth = trailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (kind) {
            // Reads the same slot layout as kind 1, except that second is a Painter where kind 1
            // has a subtitle. The slots go out as first, second, fourth, fifth, third, so
            // SettingsBarWithStartIcon takes trailing before modifier and onTap last.
            case 0: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).getClass();
                final int flags = d_2.f0(changedFlags | 1);
                final androidx.compose.runtime.internal.ComposableLambdaImpl trailing = (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth;
                final Modifier modifier = (Modifier) fifth;
                final Function0 onTap = (Function0) third;
                SettingsBarKt.SettingsBarWithStartIcon(
                        (String) first,
                        (Painter) second,
                        trailing,
                        modifier,
                        onTap,
                        currentComposer,
                        flags);
                // Function2 must return an Object, and every case returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).getClass();
                final int flags = d_2.f0(changedFlags | 1);
                final androidx.compose.runtime.internal.ComposableLambdaImpl trailing = (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth;
                NudgeCardKt.NudgeCard(
                        (String) first,
                        (String) second,
                        (Function0) third,
                        (Modifier) fifth,
                        trailing,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Together with case 5, the only case that passes the slots in plain order, first
            // through fifth.
            case 2: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                LearningUiKt.MyMedicationSearchBar(
                        (String) first,
                        (Function1) second,
                        (Function0) third,
                        (Function0) fourth,
                        (Function0) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Passes second before first and fifth before third. ArticleListLearningSearch
            // therefore receives the search action, the String, the list, then the Function1 from
            // fifth and the one from third. Swapping those two Function1 slots at construction
            // would still pass the casts and send each callback to the wrong parameter.
            case 3: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                LearningUiKt.ArticleListLearningSearch(
                        (LearningSearchAction) second,
                        (String) first,
                        (ImmutableList) fourth,
                        (Function1) fifth,
                        (Function1) third,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).getClass();
                final int flags = d_2.f0(changedFlags | 1);
                final WhoViewModel whoViewModel = (WhoViewModel) fourth;
                final NavigationCoordinator navigationHandler = (NavigationCoordinator) fifth;
                WhoScreenKt.WhoScreen(
                        (Function0) third,
                        (Function0) first,
                        (Function0) second,
                        whoViewModel,
                        navigationHandler,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                HomeArticlesViewKt.HomeArticlesView(
                        (ImmutableList) first,
                        (Function1) second,
                        (Function0) third,
                        (Function1) fourth,
                        (Function1) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                InsightsSheetKt.showSheet(
                        (D2_2) second,
                        (String) first,
                        (Function0) third,
                        (Function0) fourth,
                        (Function1) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Cases 7, 8, 10, 11 and 12 share one layout: first holds the state or view model,
            // then third goes in before second, followed by fourth and fifth.
            case 7: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                AppointmentContentKt.AppointmentContent(
                        (AppointmentUiState) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        (Function1) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // As in case 12, all four callback slots are Function0. Any two of second through
            // fifth could be swapped when filling them without any cast failing.
            case 8: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                AuraLoggingViewKt.AuraLoggingView(
                        (AuraLoggingViewModel) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        (Function0) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // The SearchPageViewModel sits in third but is passed last. It follows the three
            // Strings from first, second and fourth and the Function1 from fifth.
            case 9: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                SearchPageKt.SearchPage(
                        (String) first,
                        (String) second,
                        (String) fourth,
                        (Function1) fifth,
                        (SearchPageViewModel) third,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Same layout as case 7, with a medication UIState in first and a Function1 in fifth.
            case 10: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                LoggingContentKt.LoggingContent(
                        (UIState) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        (Function1) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Differs from cases 7, 8, 10 and 12 by reading fourth as a Function1 and fifth as a
            // Function0.
            case 11: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                QuestionnaireViewKt.QuestionnaireView(
                        (QuestionnaireViewModel) first,
                        (Function0) third,
                        (Function0) second,
                        (Function1) fourth,
                        (Function0) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).intValue();
                final int flags = d_2.f0(changedFlags | 1);
                SingleMedDoseLoggingViewKt.SingleMedDoseLoggingView(
                        (SingleMedDoseLoggingViewModel) first,
                        (Function0) third,
                        (Function0) second,
                        (Function0) fourth,
                        (Function0) fifth,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Passes second before first. third holds a Function2, the only case that casts a slot
            // to that type, and fifth holds the set passed on as previouslyUsed.
            case 13: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).getClass();
                final int flags = d_2.f0(changedFlags | 1);
                final kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2 previouslyUsed =
                        (kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2) fifth;
                final Function2 onMedicationUnitSelected = (Function2) third;
                MedicationUnitSheetKt.MedicationSelectionLoggingPage(
                        (D2_2) second,
                        (String) first,
                        (MedicationUnit) fourth,
                        previouslyUsed,
                        onMedicationUnitSelected,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
            // Reached for kind 14 and for any value outside 0 to 13. Passes first, third, second,
            // fourth, fifth, so TimelinePage takes the Function0 from third ahead of the Function1
            // from second.
            default: {
                final Composer currentComposer = (Composer) composer;
                ((Integer) changedValue).getClass();
                final int flags = d_2.f0(changedFlags | 1);
                final Function1 onMonthChanged = (Function1) fourth;
                final DateRange dateRange = (DateRange) fifth;
                TimelinePageKt.TimelinePage(
                        (TimelineState) first,
                        (Function0) third,
                        (Function1) second,
                        onMonthChanged,
                        dateRange,
                        currentComposer,
                        flags);
                return Unit.INSTANCE;
            }
        }
    }
}
