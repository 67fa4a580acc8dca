package com.misano.feature.ageverification.ui.userdob;

import androidx.lifecycle.ViewModel;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.datasource.user.UserRepository;

import java.time.LocalDate;

import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class CoppaRemediationDateOfBirthViewModel extends ViewModel {
    public final X0_2 mutableFormState;
    public final X0_2 mutableSubmitState;
    public final K0_2 formState;
    public final TimeFormatter resources;
    public final K0_2 submitState;
    public final AgeVerificationStore verificationFlow;

    public CoppaRemediationDateOfBirthViewModel(AgeVerificationStore verificationFlow, TimeFormatter resources, UserRepository userRepository) {
        this.verificationFlow = verificationFlow;
        this.resources = resources;
        // The name comes from the current user record, not from the store, and is read once at
        // construction.
        String name = userRepository.getUserBlocking().getName();
        // Both the prefilled date and its text come from getDeadline(); the text stays empty when
        // that value is null.
        LocalDate birthDate = verificationFlow.getDeadline();
        String dateText = "";
        String format;
        LocalDate dateToFormat = this.verificationFlow.getDeadline();
        if (dateToFormat != null && (format = DateFormats.DATE_FORMATTER.format(dateToFormat)) != null) {
            dateText = format;
        }
        this.mutableFormState = m_2.c(new DobUiState(name, birthDate, dateText, false));
        this.formState = new K0_2(this.mutableFormState);
        // Submit state starts as null, separate from the form state, so readers must accept null.
        this.mutableSubmitState = m_2.c(null);
        this.submitState = new K0_2(this.mutableSubmitState);
    }
}
