/*
 * Holds the UI state and error state of the email step as MutableStateFlows, each exposed
 * read-only through asStateFlow. The constructor seeds the UI state from the shared signup state's
 * current email and from a remote config flag. It then logs one analytics event for the EMAIL
 * registration step.
 */
package com.misano.feature.signup.ui;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import com.misano.core.ext.StringFunctionsKt;
import com.misano.feature.signup.core.CheckEmailUseCase;
import com.misano.feature.signup.core.CreateAccountState;
import com.misano.feature.signup.core.CreateAccountStateHolder;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;
import com.misano.library.remoteconfig.RemoteConfigValueBoolean;

import app.analytics.events.FlowAnalyticsEvent;

import java.util.function.Predicate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resources.ResourceProvider;

public final class EmailViewModel extends ViewModel {
    public final StateFlow<EmailUiState> emailFlow;

    public final MutableStateFlow<EmailUiState> emailState;

    public final StateFlow<EmailAction> errorFlow;

    /**
     * Starts as null, so collectors of errorFlow see null until a value is set.
     */
    public final MutableStateFlow<EmailAction> errorState;

    public final Predicate<String> emailValidator;

    public final ResourceProvider resourceProvider;

    public final CheckEmailUseCase checkEmail;

    public final CreateAccountStateHolder signupState;

    public EmailViewModel(
        CheckEmailUseCase checkEmail,
        CreateAccountStateHolder signupState,
        ResourceProvider resourceProvider,
        RemoteConfigController remoteConfig,
        AnalyticsTracker analytics
    ) {
        this.checkEmail = checkEmail;
        this.signupState = signupState;
        this.resourceProvider = resourceProvider;
        // The second argument is the negation of ENABLE_BIRTHDAY_VERIFICATION, so it is true when
        // the flag is off. The remaining arguments start as false, an empty string, null and
        // false.
        this.emailState = StateFlowKt.MutableStateFlow(new EmailUiState(
            ((CreateAccountState) signupState.getState().getValue()).getEmail(),
            !remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_BIRTHDAY_VERIFICATION),
            false, "",
            null, false
        ));
        // emailState must already be assigned at this point. The read-only flows wrap the mutable
        // ones, so writes to the mutable flows show through them.
        this.emailFlow = FlowKt.asStateFlow(this.emailState);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = FlowKt.asStateFlow(this.errorState);
        this.emailValidator = StringFunctionsKt.getEmailAddressValidator();
        analytics.track(new FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.EMAIL), null);
    }
}
