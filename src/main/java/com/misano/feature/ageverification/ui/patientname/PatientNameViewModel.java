/*
 * Seeds the patient name screen state from the store's full name, with a true flag and a null
 * value, and exposes it as a read-only StateFlow. It also records the patient name registration
 * step, once for each instance constructed.
 */
package com.misano.feature.ageverification.ui.patientname;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PatientNameViewModel extends ViewModel {
    public final AgeVerificationStore verificationFlow;
    public final MutableStateFlow<PatientNameUiState> mutableState;
    public final StateFlow<PatientNameUiState> state;

    public PatientNameViewModel(AgeVerificationStore verificationFlow) {
        this.verificationFlow = verificationFlow;
        this.mutableState = StateFlowKt.MutableStateFlow(new PatientNameUiState(this.verificationFlow.getFullName(), true, null));
        this.state = FlowKt.asStateFlow(this.mutableState);
        this.verificationFlow.trackRegistrationStep(RegistrationViewed.RegistrationStep.PATIENT_NAME);
    }
}
