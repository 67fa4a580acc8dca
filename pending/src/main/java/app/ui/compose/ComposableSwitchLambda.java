/*
 * Rebuilds one of twenty-nine composable calls from a stored id and two stored arguments, so one
 * class can stand in for many two-argument composable calls. The constructor captures the flags,
 * the id and both arguments. Later, invoke receives a Composer, derives a flags value from the
 * captured flags, and switches on the id to call the matching function with the arguments cast to
 * its parameter types. Every branch returns Unit.INSTANCE, and nothing checks the argument types
 * until invoke runs the casts.
 */
package app.ui.compose;

import androidx.compose.material.g1_2;
import androidx.compose.material3.w3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.internal.a_2;

import aws.sdk.kotlin.services.s3.serde.e0_2;
import aws.sdk.kotlin.services.s3.serde.f0_2;
import aws.sdk.kotlin.services.s3.serde.g0_2;
import aws.sdk.kotlin.services.s3.serde.i0_2;
import aws.sdk.kotlin.services.s3.serde.j0_2;
import aws.sdk.kotlin.services.s3.serde.k0_2;
import aws.sdk.kotlin.services.s3.serde.l0_2;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;
import com.amplifyframework.datastore.generated.model.YesNoEnum;
import com.misano.epsy.core.ui.designsystem.FadeAnimations;
import com.misano.epsy.core.ui.designsystem.cards.LineData;
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel;
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentUi;
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentViewModel;
import com.misano.feature.ageverification.ui.patientname.PatientNameScreenKt;
import com.misano.feature.ageverification.ui.patientname.PatientNameViewModel;
import com.misano.feature.ageverification.ui.garsavex.GarsavexUiState;
import com.misano.feature.ageverification.ui.garsavex.GarsavexVerificationScreenKt;
import com.misano.feature.home.core.LocalInsightData;
import com.misano.feature.home.ui.component.HomeScreenComponentsKt;
import com.misano.feature.insights.insights.ui.InsightsItemSource;
import com.misano.feature.insights.insights.ui.InsightsScreenKt;
import com.misano.feature.insights.insights.ui.PopulatedAsNeededState;
import com.misano.feature.insights.insights.ui.PopulatedCauseState;
import com.misano.feature.insights.insights.ui.PopulatedDayNightState;
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState;
import com.misano.feature.insights.insights.ui.PopulatedOverviewState;
import com.misano.feature.insights.insights.ui.PopulatedReasonsState;
import com.misano.feature.insights.insights.ui.PopulatedState;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.insights.insights.ui.component.KeyDataSide;
import com.misano.feature.logging.appointment.ui.AppointmentScreensKt;
import com.misano.feature.logging.appointment.ui.AppointmentViewModel;
import com.misano.feature.logging.aura.AuraLoggingScreenKt;
import com.misano.feature.logging.aura.AuraLoggingViewModel;
import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.logging.components.SearchPageViewModel;
import com.misano.feature.logging.journal.JournalComposablesKt;
import com.misano.feature.logging.journal.JournalLoggingViewModel;
import com.misano.feature.logging.journal.ViewBundle;
import com.misano.feature.logging.recordvideo.RecordVideoViewKt;
import com.misano.feature.logging.seizure.ui.SeizureLoggingPageViewKt;
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;
import com.misano.feature.logging.seizure.ui.SeizureUiState;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;
import com.google.android.gms.internal.mlkit_vision_face.v4_2;
import com.google.firebase.b_2;

import kotlinx.collections.immutable.ImmutableList;

import functions.Action;
import functions.Action1;
import functions.Action2;
import functions.Action3;

import kotlin.Unit;

import remediation.RemediationRequirementUi;

/**
 * Invoked with two arguments; invoke expects the first to be a Composer and the second an Integer,
 * and any other type there throws ClassCastException.
 */
public final class ComposableSwitchLambda implements Action2 {
    /**
     * Its type depends on id, for example a PopulatedAsNeededState for id 0, but an Action or
     * Action2 callback for ids 12 and 27.
     */
    public final Object firstArg;
    /**
     * Mostly a callback (Action, Action1, Action2 or Action3), but a KeyDataSide, ViewBundle or
     * SeizureUiState for ids 18, 24 and 28, and an a_2 for ids 7, 8 and 10.
     */
    public final Object secondArg;
    /**
     * Never passed through as is; invoke ORs in the lowest bit first.
     */
    public final int changedFlags;
    /**
     * Ids 0 to 28 each select their own branch; any other value falls to the default branch.
     */
    public final int id;

    /**
     * Stores the values without validation, so a mismatched id and argument pair only surfaces as
     * a ClassCastException when invoke runs.
     */
    public ComposableSwitchLambda(int changedFlags, int id, Object firstArg, Object secondArg) {
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by id with the captured arguments.
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.id;
        // A first argument that is not a Composer throws here, before any composable is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the input is always set, for example captured flags 6 give 6 | 1 = 7 and flags
        // 7 stay 7, and the one result goes to whichever branch runs.
        int updatedFlags = d_2.f0(this.changedFlags | 1);
        switch (caseId) {
            // Ids 0 through 6 each take a state object and an Action1, with each id tied to one
            // state class, for example 3 to PopulatedReasonsState and 6 to PopulatedCauseState.
            case 0:
                e0_2.a((PopulatedAsNeededState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                f0_2.a((PopulatedDurationDayNightState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                g0_2.a((PopulatedDayNightState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                i0_2.b((PopulatedReasonsState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                j0_2.b((PopulatedState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                k0_2.a((PopulatedOverviewState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                l0_2.c((PopulatedCauseState) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // The first argument is passed as a plain Object without a cast, so only the second
            // has to be an a_2.
            case 7:
                FadeAnimations.crossFadeTransition(this.firstArg, (a_2) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                v4_2.a((g1_2) this.firstArg, (a_2) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Ids 9 and 10 call two methods of b_2, told apart by their arguments: a String and an
            // Action3 for 9, two a_2 values for 10.
            case 9:
                b_2.c((String) this.firstArg, (Action3) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 10:
                b_2.a((a_2) this.firstArg, (a_2) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 11:
                RemediationRequirementUi.RemediationRequirementScreen((RemediationRequirementViewModel) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Unlike its neighbours, this branch takes the Action first and the view model second.
            case 12:
                ParentConsentUi.ParentConsentScreen((Action) this.firstArg, (ParentConsentViewModel) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                PatientNameScreenKt.PatientNameScreen((PatientNameViewModel) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 14:
                GarsavexVerificationScreenKt.GarsavexVerificationContent((GarsavexUiState) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 15:
                HomeScreenComponentsKt.HomeEventCard((LocalInsightData) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 16:
                InsightsScreenKt.bottomSheetEventHandler((InsightsItemSource) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Ids 17 to 19 all call InsightsSheetComponents, each with its own pair: w3_2 with
            // Action2, LineData with KeyDataSide, ImmutableList with Action1.
            case 17:
                InsightsSheetComponents.renderDayNightTimePicker((w3_2) this.firstArg, (Action2) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 18:
                InsightsSheetComponents.renderLine((LineData) this.firstArg, (KeyDataSide) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 19:
                InsightsSheetComponents.renderPoints((ImmutableList) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 20:
                AppointmentScreensKt.AppointmentTitleBar((AppointmentViewModel) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 21:
                AuraLoggingScreenKt.AuraLoggingCloseDialog((AuraLoggingViewModel) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 22:
                LoggingComposables.DurationField((Integer) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 23:
                JournalComposablesKt.MoodSelector((JournalMoodEnum) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Ids 24 and 25 both take a JournalLoggingViewModel and differ in the second argument,
            // a ViewBundle or an Action.
            case 24:
                JournalComposablesKt.JournalLoggingView((JournalLoggingViewModel) this.firstArg, (ViewBundle) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 25:
                JournalComposablesKt.JournalDiscardDialog((JournalLoggingViewModel) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 26:
                JournalComposablesKt.JournalReasonsPage((SearchPageViewModel) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Here the first argument is the Action2 callback and the second an Action.
            case 27:
                RecordVideoViewKt.RecordVideoView((Action2) this.firstArg, (Action) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 28:
                SeizureLoggingPageViewKt.SeizureLoggingPageView((SeizureLoggingViewModel) this.firstArg, (SeizureUiState) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            // Catches every id outside 0 to 28, negative ones included, so an unexpected id
            // reaches YesNoSelector and throws ClassCastException if the stored arguments have
            // other non-null types.
            default:
                SeizureEventComponents.YesNoSelector((YesNoEnum) this.firstArg, (Action1) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
