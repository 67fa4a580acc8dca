/*
 * View model of the parent consent form. Its constructor seeds a mutable state flow from the
 * stored verification result, exposes it read-only as uiState, and records a registration-step
 * view event. isFormComplete checks a given state for non-blank text fields and a ticked consent
 * box.
 */
package com.misano.feature.ageverification.ui.parentconsent;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.feature.ageverification.core.Consent;
import com.misano.library.analytics.ampli.RegistrationViewed;

import java.util.function.Predicate;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ParentConsentViewModel extends ViewModel {
    public final AgeVerificationStore ageVerificationRepository;
    public final Predicate<String> emailValidator;
    public final MutableStateFlow<ParentConsentUiState> mutableUiState;
    public final StateFlow<ParentConsentUiState> uiState;

    public ParentConsentViewModel(AgeVerificationStore ageVerificationRepository) {
        this.ageVerificationRepository = ageVerificationRepository;
        this.emailValidator = com.misano.core.ext.StringFunctionsKt.getEmailAddressValidator();
        Consent verificationResult = ageVerificationRepository.getVerificationResult();
        // The five text fields start from the stored parent names, child names and parent email.
        // The three flags start false and the last argument is null.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new ParentConsentUiState(verificationResult.parentFirstName, verificationResult.parentLastName, verificationResult.childFirstName, verificationResult.childLastName, verificationResult.parentEmail, false, false, false, null));
        // asStateFlow gives a read-only view backed by mutableUiState, so writes through the
        // mutable flow show up here while holders of uiState cannot write.
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
        // Runs on every construction, so a recreated view model reports the form view again.
        this.ageVerificationRepository.trackRegistrationStep(RegistrationViewed.RegistrationStep.PARENTAL_CONSENT_FORM);
    }

    /**
     * Works on the state passed in, not on mutableUiState. Example: with every field filled and
     * consent ticked but a child last name of three spaces, the result is false, because isBlank
     * treats whitespace-only text as blank.
     */
    public boolean isFormComplete(ParentConsentUiState parentConsentUiState) {
        // Each of the five text fields must give false from isBlank (the ^ true inverts it), and
        // consentTicked must be true.
        return (StringsKt.isBlank(parentConsentUiState.yourFirstName) ^ true) && (StringsKt.isBlank(parentConsentUiState.yourLastName) ^ true) && (StringsKt.isBlank(parentConsentUiState.childFirstName) ^ true) && (StringsKt.isBlank(parentConsentUiState.childLastName) ^ true) && (StringsKt.isBlank(parentConsentUiState.yourEmail) ^ true) && parentConsentUiState.consentTicked;
    }
}
