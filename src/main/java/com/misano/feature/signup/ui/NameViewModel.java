/*
 * Holds the UI state of the name step, seeded from the shared signup state's current name, and an
 * error state that starts as null. Both are exposed read-only through asStateFlow, and
 * construction logs one analytics event for the NAME registration step.
 */
package com.misano.feature.signup.ui;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import com.misano.feature.signup.core.CreateAccountState;
import com.misano.feature.signup.core.CreateAccountStateHolder;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;

import app.analytics.events.FlowAnalyticsEvent;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NameViewModel extends ViewModel {
    public final StateFlow<NameAction> errorFlow;

    public final MutableStateFlow<NameAction> errorState;

    public final StateFlow<NameUiState> nameFlow;

    public final MutableStateFlow<NameUiState> nameState;

    /**
     * Stored for later use; the constructor reads nothing from it.
     */
    public final RemoteConfigController remoteConfig;

    public final CreateAccountStateHolder signupState;

    public NameViewModel(
        CreateAccountStateHolder signupState,
        RemoteConfigController remoteConfig,
        AnalyticsTracker analytics
    ) {
        this.signupState = signupState;
        this.remoteConfig = remoteConfig;
        // The name is read once, from the signup state's value at construction time.
        this.nameState = StateFlowKt.MutableStateFlow(new NameUiState(((CreateAccountState) signupState.getState().getValue()).getName()));
        this.nameFlow = FlowKt.asStateFlow(this.nameState);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = FlowKt.asStateFlow(this.errorState);
        analytics.track(new FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.NAME), null);
    }
}
