/*
 * Holds the Koin definition lambdas for the signup feature, each building one use case, state
 * holder or view model by resolving its collaborators with get from the scope it runs in.
 * SignupModuleRegistrar decides their lifetimes, while the wiring lives here.
 * CreateAccountStateHolder sits at the centre: the age-verification bridge and every view model
 * take it, so sharing one instance is what carries entered data from screen to screen.
 */
package com.misano.feature.signup

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.AgeVerificationStore
import com.misano.feature.signup.core.CheckEmailUseCase
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.core.CreateAccountUseCase
import com.misano.feature.signup.core.LoginUseCase
import com.misano.feature.signup.core.ResendPasscodeUseCase
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.feature.signup.core.ValidatePasscodeUseCase
import com.misano.feature.signup.ui.DateOfBirthViewModel
import com.misano.feature.signup.ui.EmailViewModel
import com.misano.feature.signup.ui.NameViewModel
import com.misano.feature.signup.ui.PasscodeViewModel
import com.misano.feature.signup.ui.PasswordViewModel
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.core.definition.Definition
import resources.ResourceProvider
import services.SignupService

// Composable content that renders nothing.
val emptySignupContent: @Composable () -> Unit = {}

/**
 * Depends only on AgeVerificationStore, which lets it be registered outside the signup scope.
 */
internal val shouldResumeSignupUseCaseFactory: Definition<ShouldResumeSignupUseCase> = {
    ShouldResumeSignupUseCase(get<AgeVerificationStore>())
}

val signupServiceFactory: Definition<SignupService> = {
    SignupService()
}

val checkEmailUseCaseFactory: Definition<CheckEmailUseCase> = {
    CheckEmailUseCase(
        authDataSource = get<AuthTokenStore>(),
        resources = get<ResourceProvider>(),
    )
}

val createAccountUseCaseFactory: Definition<CreateAccountUseCase> = {
    CreateAccountUseCase(
        authDataSource = get<AuthTokenStore>(),
        resourceProvider = get<ResourceProvider>(),
        remoteConfig = get<RemoteConfigController>(),
        timeFormatter = get<TimeFormatter>(),
    )
}

val loginUseCaseFactory: Definition<LoginUseCase> = {
    LoginUseCase(authRepository = get<AuthTokenStore>())
}

val resendPasscodeUseCaseFactory: Definition<ResendPasscodeUseCase> = {
    ResendPasscodeUseCase(
        authRepository = get<AuthRepository>(),
        resourceProvider = get<ResourceProvider>(),
    )
}

/**
 * Also takes AgeVerificationStore, the same store ShouldResumeSignupUseCase is built from.
 */
val validatePasscodeUseCaseFactory: Definition<ValidatePasscodeUseCase> = {
    ValidatePasscodeUseCase(
        authRepository = get<AuthRepository>(),
        resourceProvider = get<ResourceProvider>(),
        preferences = get<AgeVerificationStore>(),
    )
}

/**
 * The role is resolved through get when the holder is first created; SignupRoleParameters produces
 * a ParametersHolder with one role, APP_CAREGIVER when the invite extra is present and APP_PATIENT
 * otherwise.
 */
val createAccountStateHolderFactory: Definition<CreateAccountStateHolder> = {
    CreateAccountStateHolder(
        role = get<UserV2.Role>(),
    )
}

/**
 * Resolved from the same scope instance as the view models, so it receives the same state holder
 * they use and its writes are visible to them.
 */
val signupAgeVerificationBridgeFactory: Definition<SignupAgeVerificationBridge> = {
    SignupAgeVerificationBridge(
        analytics = get<AnalyticsTracker>(),
        stateHolder = get<CreateAccountStateHolder>(),
        preferences = get<AgeVerificationStore>(),
    )
}

/**
 * Arguments are passed by position, so reordering the constructor's parameters means updating this
 * list to match.
 */
val dateOfBirthViewModelFactory: Definition<DateOfBirthViewModel> = {
    DateOfBirthViewModel(
        get<CreateAccountStateHolder>(),
        get<TimeFormatter>(),
        get<UserRepository>(),
        get<RemoteConfigController>(),
        get<AnalyticsTracker>(),
    )
}

val emailViewModelFactory: Definition<EmailViewModel> = {
    EmailViewModel(
        get<CheckEmailUseCase>(),
        get<CreateAccountStateHolder>(),
        get<ResourceProvider>(),
        get<RemoteConfigController>(),
        get<AnalyticsTracker>(),
    )
}

val nameViewModelFactory: Definition<NameViewModel> = {
    NameViewModel(
        get<CreateAccountStateHolder>(),
        get<RemoteConfigController>(),
        get<AnalyticsTracker>(),
    )
}

/**
 * Uses named arguments, unlike the other view models, so the order of this constructor's
 * parameters does not matter here.
 */
val passcodeViewModelFactory: Definition<PasscodeViewModel> = {
    PasscodeViewModel(
        analytics = get<AnalyticsTracker>(),
        signupState = get<CreateAccountStateHolder>(),
        loginUseCase = get<LoginUseCase>(),
        resendPasscode = get<ResendPasscodeUseCase>(),
        stringProvider = get<ResourceProvider>(),
        validatePasscode = get<ValidatePasscodeUseCase>(),
    )
}

val passwordViewModelFactory: Definition<PasswordViewModel> = {
    PasswordViewModel(
        get<CreateAccountStateHolder>(),
        get<CreateAccountUseCase>(),
        get<AnalyticsTracker>(),
        get<RemoteConfigController>(),
    )
}
