/*
 * Holds the arguments for one composable call and replays that call each time it is invoked with a
 * Composer and an Integer. switchId picks the call. A constructor fills three argument slots and a
 * flag word. invoke reads switchId, casts the slots to the types its branch expects, and calls the
 * composable with those values, the Composer and a flag value derived from changedFlags. It then
 * returns Unit.INSTANCE. Every field is final and set only by a constructor, so one instance makes
 * the same call with the same values on every invocation.
 */
package app.ui.compose;

import aws.sdk.kotlin.services.s3.serde.h0_2;

import androidx.compose.material3.D2_2;
import androidx.lifecycle.p0_2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import app.collections.QuestionSectionList;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;
import com.misano.epsy.core.ui.components.SharedComponentsKt;
import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.epsy.core.ui.designsystem.charts.DateRange;
import com.misano.epsy.ui.learning.ui.ArticleModel;
import com.misano.epsy.ui.learning.ui.LearningSearchViewKt;
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeScreenKt;
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeUiState;
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeViewModel;
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthScreenKt;
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthUiState;
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel;
import com.misano.feature.ageverification.ui.patientname.PatientNameScreenKt;
import com.misano.feature.ageverification.ui.patientname.PatientNameUiState;
import com.misano.feature.ageverification.ui.who.SheetState;
import com.misano.feature.ageverification.ui.who.WhoScreenKt;
import com.misano.feature.home.core.HomeSignal;
import com.misano.feature.home.ui.component.HomeScreenComponentsKt;
import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.MenstruationLinesCardType;
import com.misano.feature.insights.insights.core.SeizureDetailCardType;
import com.misano.feature.insights.insights.ui.DayNightValues;
import com.misano.feature.insights.insights.ui.HealthDataTypeValue;
import com.misano.feature.insights.insights.ui.InsightsScreenKt;
import com.misano.feature.insights.insights.ui.LoadedInsightsState;
import com.misano.feature.insights.insights.ui.PopulatedLinesState;
import com.misano.feature.insights.insights.ui.SharingInsightsSheet;
import com.misano.feature.insights.insights.ui.component.DataPoint;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.logging.appointment.ui.AppointmentFor;
import com.misano.feature.logging.appointment.ui.AppointmentScreensKt;
import com.misano.feature.logging.appointment.ui.AppointmentViewModel;
import com.misano.feature.logging.aura.AuraLoggingScreenKt;
import com.misano.feature.logging.aura.AuraUiAction;
import com.misano.feature.logging.components.SearchPageViewModel;
import com.misano.feature.logging.questionnaire.ui.TextAnswerData;
import com.misano.feature.logging.seizure.core.SeizureTriggersPageViewKt;
import com.misano.feature.logging.seizure.type.SeizureNewTypeViewKt;
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel;
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;
import com.misano.feature.logging.seizure.ui.component.SeizureTypesList;
import com.misano.feature.logging.sideeffect.SideEffectComposables;
import com.google.android.gms.internal.mlkit_vision_common.v;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.Action;
import functions.Action1;
import functions.Action2;

import navigation.NavigationCoordinator;

import kotlin.Unit;

/**
 * One Action2 serving many composables: switchId picks which one invoke calls again with the
 * stored arguments. What arg0, arg1 and arg2 hold depends on switchId, so a constructor call and
 * the case it selects must agree on types, or the casts in invoke throw ClassCastException.
 */
public final class ComposeDispatchLambda implements Action2 {
    /**
     * Set once by a constructor and never checked there against the cases in invoke, so the caller
     * must pick an id whose branch matches the slots it filled.
     */
    public final int switchId;
    /**
     * First argument slot. Every branch passes it to its callee first, except cases 6 and 8, which
     * pass it second.
     */
    public final Object arg0;
    /**
     * Second argument slot, with the widest range of types. Depending on switchId it holds an
     * Action, Action1, Action2, Modifier, String, list or a state value such as a DateRange or an
     * enum.
     */
    public final Object arg1;
    /**
     * Third argument slot. Most branches read it as an Action1. Cases 6, 8, 26 and 27 read a view
     * model from it, and cases 7, 11, 17 and 24 read an Action.
     */
    public final Object arg2;
    /**
     * Stored unchanged. invoke sets bit 0 in a local copy on each call and does not write it back,
     * so repeated invocations start from the same stored value.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order here: the first parameter is stored in arg1 and the
     * second in arg0.
     */
    public ComposeDispatchLambda(Action arg1, Object arg0, p0_2 arg2, int changedFlags, int switchId) {
        // Because arg1 is already typed Action and arg2 typed p0_2, a branch succeeds with this
        // overload only when the object in each slot is also an instance of the type that branch
        // casts it to.
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Unlike the other two overloads, this one stores each parameter in the field of the same
     * name. The third slot here must be a kotlin.e_2.
     */
    public ComposeDispatchLambda(Object arg0, Object arg1, kotlin.e_2 arg2, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * The second parameter is stored as arg2 and the fourth as arg1, the reverse of their
     * positions in the list.
     */
    public ComposeDispatchLambda(Object arg0, Object arg2, boolean flag, kotlin.e_2 arg1, int changedFlags, int switchId) {
        // Here arg1 is the kotlin.e_2 and arg2 is a plain Object, the reverse of the overload
        // above, so the two overloads differ in which slot carries the typed value.
        this.switchId = switchId;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.changedFlags = changedFlags;
    }

    /**
     * Casts the first argument to Composer before any branch runs, so a non-Composer argument
     * throws ClassCastException whatever switchId is. Each branch returns only after its
     * composable call has returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        Composer composer = (Composer) obj;
        // No branch passes the Integer on; each one only dereferences it.
        Integer num = (Integer) obj2;

        // Each value from 0 to 28 has its own case, and every branch ends in a return, so no case
        // falls through into the next.
        switch (switchId) {
            case 0: {
                // This dereferences num, so a null second argument throws NullPointerException
                // before any composable is called. Every case does the same.
                num.intValue();
                // Bit 0 is forced on before the value goes to d_2.f0, so stored flags of 6 and 7
                // both pass 7. Every case builds its last argument this way.
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Arguments follow the callee's parameter order, not field order, and several
                // later cases pass arg2 before arg1.
                h0_2.a((PopulatedLinesState) this.arg0, (Action) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Cases 1 and 2 both hold a String in arg0 and an Action1 in arg2. Only the type
                // of arg1, QuestionSectionList here or TextAnswerData in case 2, separates an
                // instance built for one from an instance built for the other.
                v.b((String) this.arg0, (QuestionSectionList) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 2: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                v.d((String) this.arg0, (TextAnswerData) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 3: {
                // Calling getClass on a null num throws NullPointerException just as intValue
                // does, so cases 3, 4, 6, 8, 21 and 27 fail on null the same way the other cases
                // do.
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Casting arg1 and arg2 into locals first means a bad arg1 or arg2 fails before
                // arg0 is cast. Apart from that, the call is the same as casting inline.
                String label = (String) this.arg1;
                Action1 action = (Action1) this.arg2;
                SharedComponentsKt.LabeledTextInput((String) this.arg0, label, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 4: {
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.arg1;
                Action1 action = (Action1) this.arg2;
                // arg1 must be a Modifier here and in case 21. Both branches pass it second,
                // between the data value and the Action1 callback.
                CardsKt.AllLinesCard((ImmutableList) this.arg0, modifier, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 5: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // arg2 goes before arg1 here. Both are cast to Action1, so swapping them would
                // hand each callback to the other parameter without any cast failing.
                LearningSearchViewKt.ArticleSearchItem((ArticleModel) this.arg0, (Action1) this.arg2, (Action1) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 6: {
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                NavigationCoordinator navigationCoordinator = (NavigationCoordinator) this.arg0;
                ParentNoticeViewModel viewModel = (ParentNoticeViewModel) this.arg2;
                // arg1 is passed first and arg0 second.
                ParentNoticeScreenKt.ParentNoticeScreen((Action) this.arg1, navigationCoordinator, viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 7: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // arg1 and arg2 are both read as Action here and in cases 11, 17 and 24, so
                // swapping them when building the instance raises no cast error and hands each
                // callback to the other parameter.
                ParentNoticeScreenKt.ParentNoticeContent((ParentNoticeUiState) this.arg0, (Action) this.arg1, (Action) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 8: {
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                Action action = (Action) this.arg0;
                PatientDateOfBirthViewModel viewModel = (PatientDateOfBirthViewModel) this.arg2;
                // arg0 is cast to Action just as arg1 is, so mixing up these two slots at
                // construction would also go unnoticed by the casts.
                PatientDateOfBirthScreenKt.PatientDateOfBirthScreen((Action) this.arg1, action, viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 9: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // The Action1 in arg2 goes before the Action in arg1. Case 10 and case 28 use the
                // same order.
                PatientDateOfBirthScreenKt.PatientDateOfBirthContent((PatientDateOfBirthUiState) this.arg0, (Action1) this.arg2, (Action) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 10: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                PatientNameScreenKt.PatientNameContent((PatientNameUiState) this.arg0, (Action1) this.arg2, (Action) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 11: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                WhoScreenKt.WhoContent((SheetState) this.arg0, (Action) this.arg1, (Action) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 12: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                HomeScreenComponentsKt.HomeSignalCard((HomeSignal) this.arg0, (Action) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 13: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Here and in case 14, arg1 holds the Action2 and arg2 holds the Action1. The two
                // callees differ only in the order in which they take them.
                InsightsScreenKt.SharingInsightsContent((SharingInsightsSheet) this.arg0, (Action2) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 14: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // arg2, the Action1, comes before arg1, the Action2, in this call.
                InsightsScreenKt.LoadedInsightsContent((LoadedInsightsState) this.arg0, (Action1) this.arg2, (Action2) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 15: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Cases 15, 16, 19, 20 and 22 share one layout: a D2_2 in arg0, a value of the
                // sheet's own type in arg1 and an Action1 in arg2.
                InsightsSheetComponents.DateRangeSheet((D2_2) this.arg0, (DateRange) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 16: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                InsightsSheetComponents.DayNightSheet((D2_2) this.arg0, (DayNightValues) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 17: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                InsightsSheetComponents.HealthDataTypeItem((HealthDataTypeValue) this.arg0, (Action) this.arg1, (Action) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 18: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Cases 18 and 23 and the default each hold an ImmutableSet in arg0 and an Action1
                // in arg2, and they differ in the type of arg1. The set cast is raw, so the types
                // of its elements are not checked here.
                InsightsSheetComponents.InsightTypeSheet((ImmutableSet) this.arg0, (InsightType) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 19: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                InsightsSheetComponents.MenstruationLinesSheet((D2_2) this.arg0, (MenstruationLinesCardType) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 20: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                InsightsSheetComponents.SeizureDetailSheet((D2_2) this.arg0, (SeizureDetailCardType) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 21: {
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Same slot layout as case 4, with a Modifier in arg1. It is also one of the
                // branches that checks num with getClass.
                InsightsSheetComponents.DataPointItem((DataPoint) this.arg0, (Modifier) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 22: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                InsightsSheetComponents.SideEffectCauseSheet((D2_2) this.arg0, (SideEffectCauseEnum) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 23: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                AppointmentScreensKt.AppointmentForSelector((ImmutableSet) this.arg0, (AppointmentFor) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 24: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // Unlike cases 6, 8, 26 and 27, this branch reads its view model from arg0 and two
                // Action callbacks from arg1 and arg2.
                AppointmentScreensKt.AppointmentScreen((AppointmentViewModel) this.arg0, (Action) this.arg1, (Action) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 25: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // arg1 is cast to a raw ImmutableList, so a list of the wrong element type passes
                // this cast. An element-type mismatch could only show up inside the callee.
                AuraLoggingScreenKt.RescueMedicationSection((AuraUiAction) this.arg0, (ImmutableList) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 26: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                // arg2 holds the SearchPageViewModel and is passed second. arg1 holds the Action
                // and is passed third.
                SeizureTriggersPageViewKt.SeizureTriggersPageView((SeizureLoggingViewModel) this.arg0, (SearchPageViewModel) this.arg2, (Action) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 27: {
                num.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                SeizureTypeViewModel viewModel = (SeizureTypeViewModel) this.arg2;
                Action action = (Action) this.arg1;
                // Uses the same slots as case 26: a SeizureLoggingViewModel in arg0, an Action in
                // arg1 and a view model in arg2. Here arg2 must be a SeizureTypeViewModel rather
                // than a SearchPageViewModel.
                SeizureNewTypeViewKt.SeizureNewTypeView((SeizureLoggingViewModel) this.arg0, viewModel, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            case 28: {
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                SeizureEventComponents.SeizureTypesSection((SeizureTypesList) this.arg0, (Action1) this.arg2, (Action) this.arg1, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            // Every switchId outside 0 to 28, including negative ones, lands here. A wrong id
            // therefore shows up as a ClassCastException or as the side-effect selector, not as an
            // error naming the id.
            default: {
                // The slot types match case 23 apart from arg1, which must be a
                // SideEffectCauseEnum, the same type that case 22 uses.
                num.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
                SideEffectComposables.SideEffectCauseSelector((ImmutableSet) this.arg0, (SideEffectCauseEnum) this.arg1, (Action1) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
