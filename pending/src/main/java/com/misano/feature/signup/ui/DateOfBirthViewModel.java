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

import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;

/**
 * Date-of-birth step state seeded from CreateAccountStateHolder; each instance tracks one DOB
 * view.
 */
public final class DateOfBirthViewModel extends ViewModel {
    public final TimeFormatter dateValidator;
    public final K0_2 dobState;
    public final X0_2 dobStateFlow;
    public final K0_2 events;
    public final X0_2 eventFlow;
    public final RemoteConfigController remoteConfig;
    public final CreateAccountStateHolder signupRepository;
    public final UserRepository userDataSource;

    public DateOfBirthViewModel(CreateAccountStateHolder createAccountStateHolder, TimeFormatter timeFormatter, UserRepository userRepository, RemoteConfigController remoteConfigController, AnalyticsTracker analyticsTracker) {
        String str;
        this.signupRepository = createAccountStateHolder;
        this.dateValidator = timeFormatter;
        this.userDataSource = userRepository;
        this.remoteConfig = remoteConfigController;
        CreateAccountState value = (CreateAccountState) createAccountStateHolder.state.getValue();
        String username = value.username;
        LocalDate dob = value.dob;
        // With no saved dob, or when formatting returns null, the text starts as an empty string.
        if (dob == null || (str = DateFormats.DATE_FORMATTER.format(dob)) == null) {
            str = "";
        }
        // dob and its text form are stored side by side, and both flags start false.
        X0_2 stateFlow = kotlinx.coroutines.flow.m_2.c(new DobUiState(username, dob, str, false, false));
        this.dobStateFlow = stateFlow;
        this.dobState = new K0_2(stateFlow);
        // The event flow starts as null, and nothing is emitted in the constructor.
        this.eventFlow = kotlinx.coroutines.flow.m_2.c(null);
        this.events = new K0_2(this.eventFlow);
        analyticsTracker.track(new FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.DOB), null);
    }
}
