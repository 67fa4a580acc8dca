package com.misano.feature.ageverification.ui.patientname;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;

import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class PatientNameViewModel extends ViewModel {
    public final AgeVerificationStore verificationFlow;
    public final X0_2 mutableState;
    public final K0_2 state;

    public PatientNameViewModel(AgeVerificationStore verificationFlow) {
        this.verificationFlow = verificationFlow;
        // Starts with the store's current full name, with true and null for the other two fields.
        this.mutableState = m_2.c(new PatientNameUiState(this.verificationFlow.getFullName(), true, null));
        this.state = new K0_2(this.mutableState);
        // Recorded on every construction, so recreating the view model records this step again.
        this.verificationFlow.trackRegistrationStep(RegistrationViewed.RegistrationStep.PATIENT_NAME);
    }
}
