package com.misano.feature.signup.ui;

import analytics.AnalyticsTracker;

import app.analytics.events.FlowAnalyticsEvent;

import androidx.lifecycle.ViewModel;

import aws.sdk.kotlin.services.s3.serde.g0_2;

import com.misano.feature.signup.core.CreateAccountState;
import com.misano.feature.signup.core.CreateAccountStateHolder;
import com.misano.feature.signup.core.CreateAccountUseCase;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.E_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Password-step state; building it reads the held password, seeds the terms selection and tracks
 * one PASSWORD view.
 */
public final class PasswordViewModel extends ViewModel {
    public final AnalyticsTracker analytics;
    public final StateFlow accountState;
    public final MutableStateFlow accountStateFlow;
    public final StateFlow<PasswordUiState> passwordState;
    public final MutableStateFlow<PasswordUiState> passwordStateFlow;
    public final RemoteConfigController remoteConfig;
    public final CreateAccountUseCase signupRequestStore;
    public final CreateAccountStateHolder signupRepository;

    public PasswordViewModel(CreateAccountStateHolder createAccountStateHolder, CreateAccountUseCase createAccountUseCase, AnalyticsTracker analyticsTracker, RemoteConfigController remoteConfigController) {
        this.signupRepository = createAccountStateHolder;
        this.signupRequestStore = createAccountUseCase;
        this.analytics = analyticsTracker;
        this.remoteConfig = remoteConfigController;
        String password = ((CreateAccountState) createAccountStateHolder.state.getValue()).password;
        Iterable entries = DobTermsAndConditionsOptions.getEntries();
        // Whatever E_2.b returns, the capacity is raised to at least 16.
        int capacity = E_2.b(kotlin.collections.s_2.p(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Every option starts unchecked.
        Map selection = new LinkedHashMap<>(capacity);
        for (Object entry : entries) {
            selection.put(entry, Boolean.FALSE);
        }
        db.h selectedTerms = g0_2.j(selection);
        // The first state reuses the password already in CreateAccountStateHolder.
        MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PasswordUiState(password, false, null, false, false, null, selectedTerms));
        this.passwordStateFlow = stateFlow;
        this.passwordState = FlowKt.asStateFlow(stateFlow);
        // Account state starts as null.
        this.accountStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.accountState = FlowKt.asStateFlow(this.accountStateFlow);
        RegistrationViewed.RegistrationStep step = RegistrationViewed.RegistrationStep.PASSWORD;
        this.analytics.track(new FlowAnalyticsEvent(step), null);
    }

    /**
     * The fifth state field is set to true before the account coroutine is launched.
     */
    public final void createAccount() {
        MutableStateFlow stateFlow;
        Object value;
        // Retries the compare-and-set until the state update wins.
        do {
            stateFlow = this.passwordStateFlow;
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, PasswordUiState.copy$default((PasswordUiState) value, null, false, null, false, true, null, null, 111)));
        // The launch happens only after the state update has won.
        C_2.D(androidx.lifecycle.o_2.l(this), null, null, new PasswordViewModel$createAccount$2(this, null), 3);
    }
}
