/*
 * Builds the patient date-of-birth screen state from the verification store and starts a
 * background refresh. The constructor reads the stored full name and date of birth and formats the
 * date for display. It then publishes an initial state through a mutable flow that is exposed
 * read-only, and records the patient date-of-birth registration step. Last, it launches
 * refreshVerification in the view model's scope. Everything runs in a fixed order, so the state
 * flow already exists when that coroutine starts.
 */
package com.misano.feature.ageverification.ui.patientdob;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PatientDateOfBirthViewModel extends ViewModel {
    public final AgeVerificationStore verificationFlow;
    public final TimeFormatter resources;
    public final MutableStateFlow<PatientDateOfBirthUiState> mutableState;
    public final StateFlow<PatientDateOfBirthUiState> state;
    public final DateTimeFormatter dateFormatter;

    public PatientDateOfBirthViewModel(AgeVerificationStore verificationFlow, TimeFormatter resources) {
        this.verificationFlow = verificationFlow;
        this.resources = resources;
        // Must be assigned before the formatting below, which reads this field. With the JVM
        // default locale, a date of 2010-03-05 becomes "05 Mar 2010".
        this.dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy");
        String fullName = verificationFlow.getFullName();
        LocalDate dateOfBirth = verificationFlow.getDateOfBirth();
        String dateText = "";
        String format;
        LocalDate dateToFormat = this.verificationFlow.getDateOfBirth();
        // When the store holds no date, dateText stays as the empty string rather than null.
        if (dateToFormat != null && (format = this.dateFormatter.format(dateToFormat)) != null) {
            dateText = format;
        }
        // The raw LocalDate and its display text both come from the store, so they describe the
        // same date.
        this.mutableState = StateFlowKt.MutableStateFlow(new PatientDateOfBirthUiState(fullName, dateOfBirth, dateText, false, false, null));
        this.state = FlowKt.asStateFlow(this.mutableState);
        this.verificationFlow.trackRegistrationStep(RegistrationViewed.RegistrationStep.PATIENT_DOB);
        // The coroutine is tied to the view model's scope and is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshVerificationKt.refreshVerification(this, (Continuation) continuation));
    }
}
