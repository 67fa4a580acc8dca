/*
 * View model for the date of birth step. Its constructor seeds a DobUiState from the current
 * CreateAccountState with both flags false. It exposes that state and a nullable
 * SignupScreenCallbacks event through read-only state flows, and records one DOB
 * registration-viewed analytics event.
 */
package com.misano.feature.signup.ui;

import analytics.AnalyticsTracker;

import app.analytics.events.FlowAnalyticsEvent;

import androidx.lifecycle.ViewModel;

import com.misano.core.ext.TimeFormatter;
import com.misano.feature.signup.core.CreateAccountState;
import com.misano.feature.signup.core.CreateAccountStateHolder;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.datasource.user.UserRepository;
import com.misano.library.remoteconfig.RemoteConfigController;

import java.time.LocalDate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DateOfBirthViewModel extends ViewModel {
    public final TimeFormatter dateValidator;
    public final StateFlow<DobUiState> dobState;
    public final MutableStateFlow<DobUiState> dobStateFlow;
    public final StateFlow<SignupScreenCallbacks> events;
    public final MutableStateFlow<SignupScreenCallbacks> eventFlow;
    public final RemoteConfigController remoteConfig;
    public final CreateAccountStateHolder signupRepository;
    public final UserRepository userDataSource;

    public DateOfBirthViewModel(CreateAccountStateHolder createAccountStateHolder, TimeFormatter timeFormatter, UserRepository userRepository, RemoteConfigController remoteConfigController, AnalyticsTracker analyticsTracker) {
        String dobText;
        this.signupRepository = createAccountStateHolder;
        this.dateValidator = timeFormatter;
        this.userDataSource = userRepository;
        this.remoteConfig = remoteConfigController;
        // The account state is read once here, so the screen starts from whatever name and date
        // the earlier steps stored.
        CreateAccountState value = (CreateAccountState) createAccountStateHolder.getState().getValue();
        String username = value.getName();
        LocalDate dob = value.getDob();
        // A missing date, or a null from the formatter, leaves dobText empty rather than null.
        if (dob == null || (dobText = DateFormats.DATE_FORMATTER.format(dob)) == null) {
            dobText = "";
        }
        MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new DobUiState(username, dob, dobText, false, false));
        this.dobStateFlow = stateFlow;
        this.dobState = FlowKt.asStateFlow(stateFlow);
        // Starts as null, so collectors see no event until a SignupScreenCallbacks value is set.
        this.eventFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.events = FlowKt.asStateFlow(this.eventFlow);
        // Tracked once per construction, so each new view model counts as one view of the DOB
        // step.
        analyticsTracker.track(new FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.DOB), null);
    }
}
