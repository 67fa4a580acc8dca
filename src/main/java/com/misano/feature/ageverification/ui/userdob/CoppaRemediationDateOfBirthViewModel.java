/*
 * Builds the remediation date-of-birth form state and an empty submit state. The name comes from
 * the user repository's blocking fetch, so construction waits on it on the calling thread. The
 * date is the store's deadline, formatted with the shared DateFormats formatter, and the text is
 * empty when there is no deadline. Both flows are exposed read-only, and the submit flow starts as
 * null until an action is assigned.
 */
package com.misano.feature.ageverification.ui.userdob;

import androidx.lifecycle.ViewModel;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.datasource.user.UserRepository;

import java.time.LocalDate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CoppaRemediationDateOfBirthViewModel extends ViewModel {
    public final MutableStateFlow<DobUiState> mutableFormState;
    public final MutableStateFlow<CoppaAction> mutableSubmitState;
    public final StateFlow<DobUiState> formState;
    public final TimeFormatter resources;
    public final StateFlow<CoppaAction> submitState;
    public final AgeVerificationStore verificationFlow;

    public CoppaRemediationDateOfBirthViewModel(AgeVerificationStore verificationFlow, TimeFormatter resources, UserRepository userRepository) {
        this.verificationFlow = verificationFlow;
        this.resources = resources;
        String name = userRepository.getUserBlocking().getName();
        LocalDate birthDate = verificationFlow.getDeadline();
        String dateText = "";
        String format;
        LocalDate dateToFormat = this.verificationFlow.getDeadline();
        // Uses the shared static formatter, so this screen's date text matches every other user of
        // DateFormats.
        if (dateToFormat != null && (format = DateFormats.DATE_FORMATTER.format(dateToFormat)) != null) {
            dateText = format;
        }
        this.mutableFormState = StateFlowKt.MutableStateFlow(new DobUiState(name, birthDate, dateText, false));
        this.formState = FlowKt.asStateFlow(this.mutableFormState);
        this.mutableSubmitState = StateFlowKt.MutableStateFlow(null);
        this.submitState = FlowKt.asStateFlow(this.mutableSubmitState);
    }
}
