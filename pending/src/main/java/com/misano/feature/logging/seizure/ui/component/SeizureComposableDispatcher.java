/*
 * Replays one composable call from two stored arguments. The variant fixed at construction picks
 * which function invoke calls, first and second are cast to that function's parameter types, and
 * the stored changed bits are passed through updateChangedFlags. The calls come from seizure,
 * side-effect, medication dose, medication detail, profile, settings and timeline screens, so the
 * argument fields are typed Object and each branch does its own casting. invoke reads only final
 * fields, so every call on one instance repeats the same call with the same arguments.
 */
package com.misano.feature.logging.seizure.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.A0_2;

import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum;
import com.misano.feature.logging.seizure.VideoState;
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;
import com.misano.feature.logging.sideeffect.SideEffectComposables;
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel;
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel;
import com.misano.feature.logging.singlemeddose.SingleMedDoseScreens;
import com.misano.feature.medication.medication.MedicationAction;
import com.misano.feature.medication.medication.MedicationViewKt;
import com.misano.feature.medication.medicationdetail.view.ConfirmDeleteEvent;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailState;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;
import com.misano.feature.medication.medicationdetail.view.MedicationTime;
import com.misano.feature.profile.connections.CaregiverUserData;
import com.misano.feature.profile.connections.ConnectionsScreensKt;
import com.misano.feature.profile.connections.UIState;
import com.misano.feature.profile.interests.InterestModel;
import com.misano.feature.profile.interests.InterestsKt;
import com.misano.feature.profile.interests.UiState;
import com.misano.feature.profile.logging.LoggingSectionsKt;
import com.misano.feature.profile.logging.LoggingUiState;
import com.misano.feature.profile.personal.PersonalSheets;
import com.misano.feature.profile.personal.PersonalSideEffect;
import com.misano.feature.profile.personal.PersonalUiState;
import com.misano.feature.settings.daynighttime.ui.DayNightUiState;
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountEvent;
import com.misano.feature.settings.deleteaccount.ui.component.DeleteAccountContent;
import com.misano.feature.settings.notifications.ui.NotificationSettingsState;
import com.misano.feature.settings.notifications.ui.NotificationsSettingsScreenKt;
import com.misano.feature.settings.settings.ui.SettingsAction;
import com.misano.feature.settings.settings.ui.SettingsScreenKt;
import com.misano.feature.settings.settings.ui.SettingsUiState;
import com.misano.feature.timeline.day.MedicationEventType;
import com.misano.feature.timeline.day.Questionnaire2;
import com.misano.feature.timeline.day.ui.DayEventComposablesKt;
import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_face.u3_2;

import app.settings.daynighttime.DayNightTimeComposables;

import ui.medication.frequency.FrequencyComponents;

import media.MediaUrl;

import kotlin.Unit;

public final class SeizureComposableDispatcher implements n_2 {

    /**
     * Picks the branch in invoke. Values 0 to 26 each name one call, and 27 or any other value,
     * negatives included, falls to the default branch.
     */
    public final int variant;

    /**
     * The two call arguments. Which one the callee receives first depends on the branch, not on
     * the field name: variant 26 passes second before first, and every other branch passes first
     * before second.
     */
    public final Object first;
    public final Object second;

    /**
     * Flag bits stored at construction. invoke ORs 1 into a copy on each call, so the field itself
     * stays as given.
     */
    public final int changed;

    /**
     * The parameter order here is changed, variant, first, second, while the other constructor
     * puts changed last.
     */
    public SeizureComposableDispatcher(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes variant at 26. The k_2 value goes into second and the lambda into first, and case 26
     * reads second before first, so the callee receives them in this constructor's parameter
     * order.
     */
    public SeizureComposableDispatcher(k_2 second, androidx.compose.runtime.internal.ComposableLambdaImpl first, int changed) {
        this.variant = 26;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object ver, Object versionInfo) {
        // The composer is the first argument. The second is unboxed only to be dropped, yet it
        // must still be an Integer or the cast throws before any branch runs; every branch takes
        // its flags from the stored changed field instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) ver;
        ((Integer) versionInfo).intValue();

        // Every branch casts the two fields to the callee's parameter types, so a variant stored
        // with the wrong pair throws ClassCastException here, while null passes any cast and
        // reaches the callee. ORing 1 sets the lowest bit before updateChangedFlags: a stored
        // changed of 0 goes in as 1, 6 as 7, and 7 stays 7.
        switch (this.variant) {
            // Variant 0 needs a SeizureEventIntensityEnum first and a k_2 second.
            case 0:
                SeizureEventComponents.IntensitySelector((SeizureEventIntensityEnum) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 1 to 4 take a view model or state first and an a_2 second; variant 2 is the
            // only one of them given a VideoState instead of a view model.
            case 1:
                SeizureEventComponents.SeizureVideoView((SeizureLoggingViewModel) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                VideoRowKt.videoRow((VideoState) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                SideEffectComposables.renderSideEffectLoggingHeader((SideEffectLoggingViewModel) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                SingleMedDoseScreens.SingleMedDoseHeader((SingleMedDoseLoggingViewModel) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // From here most variants take a k_2 second; the exceptions are 6, 11, 13, 22, 24, 25
            // and the default branch.
            case 5:
                MedicationViewKt.MedicationContent((MedicationAction) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 6 is the only branch whose two arguments are both Strings.
            case 6:
                MedicationViewKt.EmptyViewText((String) this.first, (String) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 7, 16, 18 and 20 take an event, side effect or action first rather than a
            // state, still with a k_2 second.
            case 7:
                MedicationDetailViewKt.BottomSheetEventHandler((ConfirmDeleteEvent) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                MedicationDetailViewKt.RenderContent((MedicationDetailState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 9 takes a MedicationTime first; the type and the called method share that
            // name but sit in different classes.
            case 9:
                FrequencyComponents.MedicationTime((MedicationTime) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ConnectionsScreensKt.ConnectionsContent((UIState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 11 and 13 take an a_2 second, while their neighbours 10, 12 and 14 take a
            // k_2, so moving a call between these numbers also needs the matching second type.
            case 11:
                ConnectionsScreensKt.CaregiverUserSection((CaregiverUserData) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                InterestsKt.renderInterests((UiState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                InterestsKt.interestCard((InterestModel) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                LoggingSectionsKt.renderContent((LoggingUiState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                PersonalSheets.PersonalContent((PersonalUiState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                PersonalSheets.SheetHost((PersonalSideEffect) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                DayNightTimeComposables.DayNightTimeContent((DayNightUiState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                DeleteAccountContent.ShowDeleteAccountSheet((DeleteAccountEvent) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                NotificationsSettingsScreenKt.NotificationsSettingsContent((NotificationSettingsState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                SettingsScreenKt.handleBottomSheet((SettingsAction) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                SettingsScreenKt.settingsContent((SettingsUiState) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 22 takes a String first and a MedicationEventType second, neither a k_2 nor
            // an a_2.
            case 22:
                DayEventComposablesKt.renderMedicationRow((String) this.first, (MedicationEventType) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 23 pairs a Questionnaire2 with a k_2, and variant 24 pairs a MediaUrl with
            // an a_2.
            case 23:
                aws.sdk.kotlin.services.s3.serde.a_2.b((Questionnaire2) this.first, (k_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                aws.sdk.kotlin.services.s3.serde.c_2.a((MediaUrl) this.first, (a_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 25 is the only branch that casts second to o_2, with an A0_2 first.
            case 25:
                G_2.a((A0_2) this.first, (o_2) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The second constructor always yields this branch. The general constructor reaches it
            // too when given 26, and then first must hold the ComposableLambdaImpl and second the
            // k_2.
            case 26:
                u3_2.a((k_2) this.second, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.first, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Covers every variant without a case of its own. Unlike variant 26, it reads first as
            // a Kd.a_2 and second as the ComposableLambdaImpl, so the lambda sits in opposite
            // fields in these two branches.
            default:
                u3_2.b((Kd.a_2) this.first, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
