package com.misano.feature.ageverification.ui.who;

import androidx.lifecycle.p0_2;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.feature.ageverification.core.DataExportUseCase2;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.datasource.user.models.UserV2;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the WHO step state: which role is selected, plus the event or sheet to show. submit
 * applies the age rules.
 */
public final class WhoViewModel extends p0_2 {
    public final AgeVerificationStore session;
    public final DataExportUseCase2 ageVerifier;
    public final TimeFormatter dates;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public WhoViewModel(AgeVerificationStore session, DataExportUseCase2 ageVerifier, TimeFormatter dates) {
        this.session = session;
        this.ageVerifier = ageVerifier;
        this.dates = dates;
        UserV2.Role role = session.getRole();
        // Starts from the stored role. A role that is neither patient nor caregiver leaves both
        // unselected.
        mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new WhoUiState(role == UserV2.Role.APP_PATIENT,
                role == UserV2.Role.APP_CAREGIVER, null, null));
        state = FlowKt.asStateFlow(mutableState);
        session.trackRegistrationStep(RegistrationViewed.RegistrationStep.WHO);
        C_2.D(androidx.lifecycle.o_2.l(this), null, null, new WhoViewModel$1(this, null), 3);
    }

    public final void submit() {
        MutableStateFlow mutableState = this.mutableState;
        WhoUiState value = (WhoUiState) mutableState.getValue();
        boolean isPatient = value.myselfIsSelected;
        boolean isCaregiver = value.otherIsSelected;
        // With neither role selected, submit does nothing.
        if (!isPatient && !isCaregiver) {
            return;
        }
        TimeFormatter timeFormatter = dates;
        AgeVerificationStore session = this.session;
        if (isPatient) {
            ChronoUnit unit = ChronoUnit.YEARS;
            LocalDate date = session.getDeadline();
            // With no stored date, today is used. The age then computes as 0 and fails the minimum
            // check below.
            if (date == null) {
                timeFormatter.getClass();
                date = TimeFormatter.today();
            }
            timeFormatter.getClass();
            // Patients must be at least 13 years old
            if ((int) unit.between(date, TimeFormatter.today()) < 13) {
                session.trackRegistrationStep(RegistrationViewed.RegistrationStep.PATIENT_UNDER_13);
                UserV2.Role role = UserV2.Role.APP_PATIENT;
                // The role is saved in a launched coroutine. The state update below does not wait
                // for it.
                C_2.D(androidx.lifecycle.o_2.l(this), null, null, new WhoViewModel$saveState$1(this, role, null), 3);
                Object current;
                // Retries the compare-and-set until it applies against the latest value, so
                // concurrent updates are not lost.
                while (!mutableState.i(current = mutableState.getValue(),
                        WhoUiState.copy((WhoUiState) current, false, false, null, AnswerOption.instance, 7))) {
                }
                return;
            }
        }
        // For a patient this runs only once the age is at least 13. With both flags set, the
        // caregiver rule applies as well.
        if (isCaregiver) {
            ChronoUnit unit = ChronoUnit.YEARS;
            LocalDate date = session.getDeadline();
            if (date == null) {
                timeFormatter.getClass();
                date = TimeFormatter.today();
            }
            timeFormatter.getClass();
            // Caregivers must be at least 18 years old
            if ((int) unit.between(date, TimeFormatter.today()) < 18) {
                session.trackRegistrationStep(RegistrationViewed.RegistrationStep.CARER_UNDER_18);
                UserV2.Role role = UserV2.Role.APP_CAREGIVER;
                C_2.D(androidx.lifecycle.o_2.l(this), null, null, new WhoViewModel$saveState$1(this, role, null), 3);
                // Under 18, an adult session gets the remediation sheet and any other session gets
                // ConsentProvidedEvent.
                if (session.isAdult()) {
                    Object current;
                    while (!mutableState.i(current = mutableState.getValue(),
                            WhoUiState.copy((WhoUiState) current, false, false, null,
                                    new InvalidRemediationSheet(false, 3), 7))) {
                    }
                    return;
                }
                Object current;
                while (!mutableState.i(current = mutableState.getValue(),
                        WhoUiState.copy((WhoUiState) current, false, false, null, ConsentProvidedEvent.instance, 7))) {
                }
                return;
            }
        }
        // When both flags pass, caregiver wins. Here the role is stored directly, unlike the
        // under-age paths.
        if (isCaregiver) {
            session.setRole(UserV2.Role.APP_CAREGIVER);
            Object current;
            // Sets an event instead of a sheet, using the same retry loop.
            while (!mutableState.i(current = mutableState.getValue(),
                    WhoUiState.copy((WhoUiState) current, false, false, LogPatientEvent.instance, null, 11))) {
            }
        } else {
            session.setRole(UserV2.Role.APP_PATIENT);
            Object current;
            while (!mutableState.i(current = mutableState.getValue(),
                    WhoUiState.copy((WhoUiState) current, false, false, LogMyselfEvent.instance, null, 11))) {
            }
        }
    }
}
