/*
 * Holds the Who screen state and decides where the registration flow goes after the user picks a
 * role. The constructor derives the initial selection from the stored role, records the WHO
 * registration step and starts a session refresh in the view-model scope. submit compares the age
 * in whole years from session.getDeadline to today against 13 for a patient and 18 for a
 * caregiver. On a failure it persists the role in the background and opens a sheet. On a pass it
 * sets the role and emits a navigation event.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.feature.settings.dataexport.core.DataExportUseCase;
import com.misano.library.datasource.user.models.UserV2;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WhoViewModel extends ViewModel {
    public final AgeVerificationStore session;
    public final DataExportUseCase ageVerifier;
    public final TimeFormatter dates;
    /**
     * The only writer of the UI state. state is a read-only view of the same flow, exposed to the
     * UI.
     */
    public final MutableStateFlow<WhoUiState> mutableState;
    public final StateFlow<WhoUiState> state;

    public WhoViewModel(AgeVerificationStore session, DataExportUseCase ageVerifier, TimeFormatter dates) {
        this.session = session;
        this.ageVerifier = ageVerifier;
        this.dates = dates;
        UserV2.Role role = session.getRole();
        // A role that is neither patient nor caregiver leaves both selections false. The view
        // event and the sheet both start as null.
        mutableState = StateFlowKt.MutableStateFlow(new WhoUiState(role == UserV2.Role.APP_PATIENT,
                role == UserV2.Role.APP_CAREGIVER, null, null));
        state = FlowKt.asStateFlow(mutableState);
        session.trackRegistrationStep(RegistrationViewed.RegistrationStep.WHO);
        // The refresh runs as a coroutine and is not awaited, so the constructor returns before it
        // finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> WhoViewModelInitKt.refreshSessionOnStart(this, (Continuation) continuation));
    }

    public final void submit() {
        MutableStateFlow<WhoUiState> mutableState = this.mutableState;
        WhoUiState value = mutableState.getValue();
        boolean isPatient = value.getMyselfIsSelected();
        boolean isCaregiver = value.getOtherIsSelected();
        // With nothing selected, submit does nothing: it sends no tracking event, writes no state
        // and launches no coroutine.
        if (!isPatient && !isCaregiver) {
            return;
        }
        TimeFormatter timeFormatter = dates;
        AgeVerificationStore session = this.session;
        if (isPatient) {
            ChronoUnit unit = ChronoUnit.YEARS;
            LocalDate date = session.getDeadline();
            // When no date is stored, today is used instead, which makes the age 0 years and
            // always fails both checks.
            if (date == null) {
                date = TimeFormatter.Companion.today();
            }
            // Patients must be at least 13 years old
            if ((int) unit.between(date, TimeFormatter.Companion.today()) < 13) {
                session.trackRegistrationStep(RegistrationViewed.RegistrationStep.PATIENT_UNDER_13);
                UserV2.Role role = UserV2.Role.APP_PATIENT;
                // persistRole is launched and not awaited, so the sheet state below is written
                // before the role may have been saved.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WhoViewModelPersistKt.persistRole(this, role, (Continuation) continuation));
                WhoUiState current;
                // The compare-and-set is retried until the copy is built from the latest value.
                // This keeps the selections and the view event, replaces only the sheet, and
                // avoids losing an update made in between.
                while (!mutableState.compareAndSet(current = mutableState.getValue(),
                        current.copy(current.getMyselfIsSelected(), current.getOtherIsSelected(), current.getViewEvent(), AVModalEvent.Dismiss.INSTANCE))) {
                }
                return;
            }
        }
        // When both roles are selected and the patient check passes, the caregiver check still
        // runs, and the caregiver role wins later.
        if (isCaregiver) {
            ChronoUnit unit = ChronoUnit.YEARS;
            LocalDate date = session.getDeadline();
            if (date == null) {
                date = TimeFormatter.Companion.today();
            }
            // Caregivers must be at least 18 years old
            if ((int) unit.between(date, TimeFormatter.Companion.today()) < 18) {
                session.trackRegistrationStep(RegistrationViewed.RegistrationStep.CARER_UNDER_18);
                UserV2.Role role = UserV2.Role.APP_CAREGIVER;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WhoViewModelPersistKt.persistRole(this, role, (Continuation) continuation));
                // Under 18, an adult session gets the remediation sheet and any other session gets
                // the third-party data sheet.
                if (session.isAdult()) {
                    WhoUiState current;
                    while (!mutableState.compareAndSet(current = mutableState.getValue(),
                            current.copy(current.getMyselfIsSelected(), current.getOtherIsSelected(), current.getViewEvent(), new InvalidRemediationSheet(false, 3)))) {
                    }
                    return;
                }
                WhoUiState current;
                while (!mutableState.compareAndSet(current = mutableState.getValue(),
                        current.copy(current.getMyselfIsSelected(), current.getOtherIsSelected(), current.getViewEvent(), AVThirdPartyDataFlowEvent.INSTANCE))) {
                }
                return;
            }
        }
        // Reached only when every age check that ran has passed. The caregiver role wins when both
        // roles are selected.
        if (isCaregiver) {
            session.setRole(UserV2.Role.APP_CAREGIVER);
            WhoUiState current;
            // Sets only the view event and keeps whatever sheet is currently shown.
            while (!mutableState.compareAndSet(current = mutableState.getValue(),
                    current.copy(current.getMyselfIsSelected(), current.getOtherIsSelected(), LogPatientEvent.INSTANCE, current.getBottomSheet()))) {
            }
        } else {
            session.setRole(UserV2.Role.APP_PATIENT);
            WhoUiState current;
            while (!mutableState.compareAndSet(current = mutableState.getValue(),
                    current.copy(current.getMyselfIsSelected(), current.getOtherIsSelected(), LogMyselfEvent.INSTANCE, current.getBottomSheet()))) {
            }
        }
    }
}
