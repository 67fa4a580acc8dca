package com.misano.feature.ageverification.ui.parentconsent;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.feature.ageverification.core.Consent;
import com.misano.library.analytics.ampli.RegistrationViewed$RegistrationStep;

import java.util.function.Predicate;

import kotlin.text.o_2;

import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class ParentConsentViewModel extends ViewModel {
    public final AgeVerificationStore ageVerificationRepository;
    public final Predicate blankPredicate;
    public final X0_2 mutableUiState;
    public final K0_2 uiState;

    public ParentConsentViewModel(AgeVerificationStore ageVerificationRepository) {
        this.ageVerificationRepository = ageVerificationRepository;
        this.blankPredicate = androidx.core.util.c_2.a.asPredicate();
        Consent verificationResult = ageVerificationRepository.getVerificationResult();
        // Names and email start from the stored verification result. The three booleans start
        // false and the last field starts null.
        this.mutableUiState = m_2.c(new ParentConsentUiState(verificationResult.parentFirstName, verificationResult.parentLastName, verificationResult.childFirstName, verificationResult.childLastName, verificationResult.parentEmail, false, false, false, null));
        this.uiState = new K0_2(this.mutableUiState);
        // Runs once for each view model constructed.
        this.ageVerificationRepository.trackRegistrationStep(RegistrationViewed$RegistrationStep.PARENTAL_CONSENT_FORM);
    }

    public static boolean isFormComplete(ParentConsentUiState parentConsentUiState) {
        // Each of the five text fields must give false from o_2.J (the ^ true inverts it), and
        // consentTicked must be true.
        return (o_2.J(parentConsentUiState.yourFirstName) ^ true) && (o_2.J(parentConsentUiState.yourLastName) ^ true) && (o_2.J(parentConsentUiState.childFirstName) ^ true) && (o_2.J(parentConsentUiState.childLastName) ^ true) && (o_2.J(parentConsentUiState.yourEmail) ^ true) && parentConsentUiState.consentTicked;
    }
}
