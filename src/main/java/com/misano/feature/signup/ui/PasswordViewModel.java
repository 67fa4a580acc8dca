/*
 * View model for the password step. The constructor seeds a PasswordUiState with the stored
 * password and a terms map in which every DobTermsAndConditionsOptions entry is set to false, then
 * records a password-step analytics event. createAccount atomically sets the state's fifth field
 * to true and then launches runCreateAccount, passing this instance, in the view model's scope.
 */
package com.misano.feature.signup.ui;

import analytics.AnalyticsTracker;

import app.analytics.events.FlowAnalyticsEvent;

import androidx.lifecycle.ViewModel;

import com.misano.feature.signup.core.CreateAccountState;
import com.misano.feature.signup.core.CreateAccountStateHolder;
import com.misano.feature.signup.core.CreateAccountUseCase;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PasswordViewModel extends ViewModel {
    public final AnalyticsTracker analytics;
    public final StateFlow<ScreenEvent> accountState;
    public final MutableStateFlow<ScreenEvent> accountStateFlow;
    public final StateFlow<PasswordUiState> passwordState;
    public final MutableStateFlow<PasswordUiState> passwordStateFlow;
    public final RemoteConfigController remoteConfig;
    public final CreateAccountUseCase createAccount;
    /**
     * Holds the account data shared with the other steps; the password seeded below comes from it.
     */
    public final CreateAccountStateHolder signupRepository;

    public PasswordViewModel(CreateAccountStateHolder createAccountStateHolder, CreateAccountUseCase createAccountUseCase, AnalyticsTracker analyticsTracker, RemoteConfigController remoteConfigController) {
        this.signupRepository = createAccountStateHolder;
        this.createAccount = createAccountUseCase;
        this.analytics = analyticsTracker;
        this.remoteConfig = remoteConfigController;
        String password = ((CreateAccountState) createAccountStateHolder.getState().getValue()).getPassword();
        Iterable entries = DobTermsAndConditionsOptions.getEntries();
        // Whatever mapCapacity returns, the capacity is raised to at least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // With three options, the mapped size stays below 16, so the floor applies here.
        // collectionSizeOrDefault falls back to 10 only for an iterable with no known size.
        if (capacity < 16) {
            capacity = 16;
        }
        // Every option starts unchecked.
        Map selection = new LinkedHashMap<>(capacity);
        // LinkedHashMap keeps insertion order, so the terms iterate TERMS, PRIVACY_POLICY,
        // MARKETING.
        for (Object entry : entries) {
            selection.put(entry, Boolean.FALSE);
        }
        ImmutableMap selectedTerms = ExtensionsKt.toImmutableMap(selection);
        // The remaining fields start as invalidPassword false, showTermsDialog null,
        // enableTermsConfirmButton false, the fifth field false and toastMessage null, in the same
        // order that copy uses in createAccount.
        MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PasswordUiState(password, false, null, false, false, null, selectedTerms));
        this.passwordStateFlow = stateFlow;
        this.passwordState = FlowKt.asStateFlow(stateFlow);
        // Starts null, so collectors see no ScreenEvent until one is set.
        this.accountStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.accountState = FlowKt.asStateFlow(this.accountStateFlow);
        RegistrationViewed.RegistrationStep step = RegistrationViewed.RegistrationStep.PASSWORD;
        this.analytics.track(new FlowAnalyticsEvent(step), null);
    }

    public final void createAccount() {
        MutableStateFlow stateFlow;
        Object value;
        // Retries the compare-and-set until the state update wins.
        do {
            // Each attempt re-reads the current value and copies it with only the fifth field
            // changed to true, so concurrent edits to the other fields are kept.
            stateFlow = this.passwordStateFlow;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((PasswordUiState) value).copy(((PasswordUiState) value).getPassword(),
                ((PasswordUiState) value).getInvalidPassword(), ((PasswordUiState) value).getShowTermsDialog(),
                ((PasswordUiState) value).getEnableTermsConfirmButton(), true, ((PasswordUiState) value).getToastMessage(),
                ((PasswordUiState) value).getTerms())));
        // The launch follows the state update, so the field is already true when runCreateAccount
        // starts. The lambda ignores its scope argument and passes on only the continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> PasswordViewModelCreateAccountKt.runCreateAccount(this, (kotlin.coroutines.Continuation) continuation));
    }
}
