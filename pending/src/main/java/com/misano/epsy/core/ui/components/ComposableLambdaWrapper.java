/*
 * Packs one composable call into a Function2 object so that it can be handed around and later run
 * with only a Composer. A constructor stores a kind and up to four arguments in fixed slots.
 * invoke switches on kind, casts the slots back to the target's parameter types, and passes along
 * the Composer from arg0 and the stored flags with bit 0 set. The constructors differ only in
 * which argument lands in which slot, and each case reads the slots in the order its matching
 * constructor wrote them. All fields are final, so every invoke on one instance repeats the same
 * call with the same arguments and returns Unit.INSTANCE.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;

import app.actions.NavigateBackAction;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;
import app.collections.QuestionSectionList;
import app.loggingfan.state.LoggingFanState;
import app.medication.rename.NameChangeSheet;
import app.medication.ui2.StopMedicationSupport;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.misano.epsy.ui.learning.ui.LearningSearchViewKt;
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel;
import com.misano.feature.ageverification.ui.updateuser.UpdateRemediationStatusScreenKt;
import com.misano.feature.ageverification.ui.updateuser.UpdateRemediationStatusViewModel;
import com.misano.feature.ageverification.ui.who.WhoScreenKt;
import com.misano.feature.ageverification.ui.who.WhoUiState;
import com.misano.feature.home.ui.HomeNavigation;
import com.misano.feature.home.ui.HomeScreenLayout;
import com.misano.feature.home.ui.HomeUiState;
import com.misano.feature.home.ui.HomeViewModel;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireEventMarker;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewKt;
import com.misano.feature.logging.seizure.VideoState;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;
import com.misano.feature.logging.sideeffect.SideEffectComposables;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewKt;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewModel;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailType;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel;
import com.misano.feature.profile.connections.ConnectionsScreensKt;
import com.misano.feature.profile.connections.ConnectionsViewModel;
import com.misano.feature.profile.logging.LoggingSectionsKt;
import com.misano.feature.profile.logging.LoggingViewModel;
import com.misano.feature.signup.SignupActivityCallbacks;
import com.misano.feature.signup.ui.DateOfBirthViewModel;
import com.misano.feature.signup.ui.PasswordViewModel;
import com.misano.feature.signup.ui.SignupScreensKt;
import com.misano.feature.timeline.day.DayUiState;
import com.misano.feature.timeline.day.TimelineDayViewKt;
import com.misano.feature.timeline.month.MonthUiState;
import com.misano.feature.timeline.month.TimelineMonthViewKt;
import com.misano.feature.timeline.TimelineView;
import com.google.android.gms.internal.mlkit_vision_common.i2;
import ui.medication.frequency.FrequencyComponents;
import logging.fan.ui.LoggingFanUi;
import navigation.NavigationCoordinator;
import java.time.LocalDate;
import kotlinx.coroutines.flow.K0_2;

/**
 * Stands in for many composable calls behind one Function2. Each kind is tied to one target
 * function, and the four Object slots hold that call's arguments. invoke takes the Composer from
 * arg0 and never reads arg1.
 */
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the call made by invoke. Values 0 to 25 each have their own case, and every other
     * value, negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Every constructor except the all-Object one types this as Function0, so kinds that cast it
     * to something else (5, 14, 15, 21 to 24 and the default) can only be built through that one.
     */
    public final Object first;
    /**
     * Holds a Function0 for kinds 0, 3, 7, 8, 9, 11, 13, 17, 18 and 19. For the other kinds it
     * carries a model, state, collection or String, whose cast is checked only in invoke.
     */
    public final Object second;
    /**
     * Often not the third call argument: kinds 3, 7, 8, 9, 11 and 19 pass it first, and kind 17
     * passes it second.
     */
    public final Object third;
    /**
     * Passed on only after bit 0 is forced on (changedFlags | 1), so a stored 0 still reaches the
     * target as 1 before the d_2.f0 call.
     */
    public final int changedFlags;
    /**
     * Most kinds pass this last. Kinds 6, 10, 12, 16, 20 and 25 pass it third, with first going
     * last, and kinds 7 and 9 pass it second.
     */
    public final Object fourth;

    /**
     * Fixes kind 17. The parameter order here differs from the slot names, and case 17 reads the
     * slots back as first, third, second, fourth, which must stay in step with this constructor.
     */
    public ComposableLambdaWrapper(Function0 first, Function1 third, Function0 second, ConnectionsViewModel fourth, int changedFlags) {
        // The kind is fixed here, so no slot contents can select another case. Because the
        // parameters are statically typed, case 17's casts always succeed for objects built this
        // way.
        this.kind = 17;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1. Case 1 passes second ahead of first, which matches the parameter order here.
     */
    public ComposableLambdaWrapper(LearningSearchViewModel second, Function0 first, Function1 third, Function1 fourth, int changedFlags) {
        // Kind 1 always comes with a statically typed LearningSearchViewModel in second, so case
        // 1's first cast cannot fail for objects built here.
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4. Case 4 reads second, third, first, fourth, which is the parameter order here.
     */
    public ComposableLambdaWrapper(HomeViewModel second, HomeNavigation third, Function0 first, Function1 fourth, int changedFlags) {
        // Worked trace: new ComposableLambdaWrapper(vm, nav, a, b, f) sets second = vm, third =
        // nav, first = a and fourth = b. Case 4 then hands them to HomeScreen as vm, nav, a, b,
        // the same order the caller gave.
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * The caller picks kind, and nothing checks that the slot types suit it. When arguments two
     * and three are both statically Actions, Java picks this overload over the all-Object one, so
     * the first argument lands in third, not first.
     */
    public ComposableLambdaWrapper(Object third, Function0 first, Function0 second, Object fourth, int changedFlags, int kind) {
        // For kinds 3, 8, 11 and 19, which read third, first, second, fourth, this overload keeps
        // the caller's order. For example, new(s, a, b, c, f, 3) stores third = s, first = a,
        // second = b, fourth = c, and case 3 calls WhoContent(s, a, b, c). A call whose second,
        // third and fourth arguments are all statically Function0 fits both this overload and the
        // next one, and neither is more specific, so Java rejects it unless one argument is cast
        // to Object.
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * The Function0 given last is stored in first. Java prefers this overload over the all-Object one
     * whenever the fourth argument is statically an Function0, which moves that value into first
     * instead of fourth.
     */
    public ComposableLambdaWrapper(Object second, Object third, Object fourth, Function0 first, int changedFlags, int kind) {
        // Kinds 6, 10, 12, 16, 20 and 25 read second, third, fourth, first, which is this
        // parameter order. So new(x, y, z, g, f, 6) reaches showOptionsSheet as x, y, z, g.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    /**
     * Plain positional layout: argument n goes into slot n. Only calls where no other overload is
     * more specific resolve here.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        // Kinds 0, 2, 5, 13, 14, 15, 18, 21 to 24 and the default read the slots in this order, so
        // these kinds keep the caller's argument order when built here.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Used by kinds whose first call argument is a String, such as cases 7 and 9. Both Actions
     * land in first and second.
     */
    public ComposableLambdaWrapper(String third, Object fourth, Function0 first, Function0 second, int changedFlags, int kind) {
        // Case 7 casts fourth to String and case 9 casts it to VideoState, so the Object parameter
        // must suit the chosen kind. For example, new(s, v, a, b, f, 9) reaches
        // SeizureNotesSection as s, v, a, b.
        this.kind = kind;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * arg0 must be the Composer, and arg1 may be anything. The flags argument is
     * updateChangedFlags applied to the stored value with bit 0 set: a stored 6 becomes 6 | 1 = 7
     * before that call, and a stored 7 stays 7.
     */
    @Override // functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        // The casts are checked only here. A kind that does not match the constructor used fails
        // with ClassCastException when invoked, not when built.
        switch (this.kind) {
            case 0:
                // Reads the slots in positional order, with third cast to q_2 and fourth to
                // ComposableLambdaImpl, as the all-Object overload stores them.
                SharedComponentsKt.TimePickerDialog((Function0) this.first, (Function0) this.second, (androidx.compose.ui.q_2) this.third, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // Reads second before first, matching the kind 1 constructor. If the same
                // arguments went through the all-Object overload, second would hold the Function0
                // and its cast to LearningSearchViewModel would fail.
                LearningSearchViewKt.LearningSearchView((LearningSearchViewModel) this.second, (Function0) this.first, (Function1) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                // Only second is cast to NavigateBackAction here, so a kind 2 object needs that
                // value in the second slot, which the all-Object overload gives for call-order
                // arguments.
                UpdateRemediationStatusScreenKt.UpdateRemediationStatusScreen((Function0) this.first, (NavigateBackAction) this.second, (UpdateRemediationStatusViewModel) this.third, (NavigationCoordinator) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                WhoScreenKt.WhoContent((WhoUiState) this.third, (Function0) this.first, (Function0) this.second, (Function0) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                HomeScreenLayout.HomeScreen((HomeViewModel) this.second, (HomeNavigation) this.third, (Function0) this.first, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                // HomeUiState in first rules out every constructor but the all-Object one, so the
                // arguments stay in call order.
                HomeScreenLayout.HomeContent((HomeUiState) this.first, (HomeNavigation) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                InsightsSheetComponents.showOptionsSheet((D2_2) this.second, (ImmutableList) this.third, (Function1) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                // The title-like String comes from third and the second String from fourth, both
                // stored by the String-first constructor.
                LoggingComposables.ConfirmDialog((String) this.third, (String) this.fourth, (Function0) this.first, (Function0) this.second, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                QuestionnaireViewKt.QuestionnaireContent((QuestionnaireEventMarker) this.third, (Function0) this.first, (Function0) this.second, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 9:
                SeizureEventComponents.SeizureNotesSection((String) this.third, (VideoState) this.fourth, (Function0) this.first, (Function0) this.second, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                // Both sets are cast to ImmutableSet and the Function0 is passed last, following
                // the layout of the overload whose final Object parameter is a Function0.
                SideEffectComposables.renderSideEffectsView((ImmutableSet) this.second, (ImmutableSet) this.third, (Function1) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                SingleDeviceDoseLoggingViewKt.SingleDeviceDoseLoggingView((SingleDeviceDoseLoggingViewModel) this.third, (Function0) this.first, (Function0) this.second, (Function0) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                LoggingFanUi.renderRootDialog((LoggingFanState) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 13:
                MedicationDetailViewKt.MedicationDetailView((Function0) this.first, (Function0) this.second, (Function1) this.third, (MedicationDetailViewModel) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 14:
                // first is cast to D2_2 and third to b_2, so neither can come from a
                // Function0-typed constructor parameter; only the all-Object overload fits.
                NameChangeSheet.EditNameSheet((D2_2) this.first, (String) this.second, (kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 15:
                FrequencyComponents.FrequencyView((String) this.first, (String) this.second, (MedicationDetailType) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 16:
                StopMedicationSupport.stopMedicationButton((String) this.second, (String) this.third, (androidx.compose.ui.graphics.painter.a_2) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 17:
                // third is passed before second here. Reordering either this call or the kind 17
                // constructor on its own would send the Function1 where a Function0 is read.
                ConnectionsScreensKt.ConnectionsView((Function0) this.first, (Function1) this.third, (Function0) this.second, (ConnectionsViewModel) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 18:
                // All four slots are read in order. With three statically typed Function0
                // arguments, resolution picks the (Object, Function0, Function0, Object) overload,
                // so new(a, b, c, vm, f, 18) stores a in third and loggingView receives b, c, a.
                // Callers must order or cast the arguments to get the layout read here.
                LoggingSectionsKt.loggingView((Function0) this.first, (Function0) this.second, (Function0) this.third, (LoggingViewModel) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 19:
                SignupScreensKt.DateOfBirthScreen((SignupActivityCallbacks) this.third, (Function0) this.first, (Function0) this.second, (DateOfBirthViewModel) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 20:
                // SignupActivityCallbacks sits in second and the Function0 in first but is passed
                // last, matching the overload that takes the Function0 as its fourth parameter.
                SignupScreensKt.PasswordScreen((SignupActivityCallbacks) this.second, (PasswordViewModel) this.third, (NavigationCoordinator) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 21:
                TimelineDayViewKt.Renderer((DayUiState) this.first, (ImmutableMap) this.second, (TimelineView) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 22:
                // Both first and second are cast to K0_2, and the two Function1 values come from
                // third and fourth in call order.
                TimelineMonthViewKt.TimelineMonthView((K0_2) this.first, (K0_2) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 23:
                TimelineMonthViewKt.Renderer((MonthUiState) this.first, (ImmutableMap) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 24:
                // The two dates come from first and second in call order, with the callbacks in
                // third and fourth.
                aws.sdk.kotlin.services.s3.serde.g_2.a((LocalDate) this.first, (LocalDate) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 25:
                // Same slot order as kinds 6, 10, 12, 16 and 20: second, third and fourth lead,
                // and the Function0 in first goes last.
                aws.sdk.kotlin.services.s3.serde.h.c((ImmutableMap) this.second, (QuestionSectionList) this.third, (Function1) this.fourth, (Function0) this.first, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Catches every unlisted kind, so a mistyped kind quietly renders this call instead of
            // failing.
            default:
                // Kinds below 0 or above 25 land here too. The first slot must hold an
                // ImmutableList, which only the all-Object constructor can supply.
                i2.b((ImmutableList) this.first, (ImmutableList) this.second, (androidx.compose.ui.q_2) this.third, (Function1) this.fourth, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
