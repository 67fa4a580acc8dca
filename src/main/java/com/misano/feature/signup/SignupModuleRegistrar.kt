/*
 * Registers the signup definitions with a Koin module and supplies the navigation and scope
 * helpers the feature uses. Per-signup objects live in a scope named signup that
 * signupScopeDefinition opens or reuses by the id signup, so screens resolving through it share
 * one state holder until that scope is closed.
 */
package com.misano.feature.signup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Removes the Name destination and everything above it from the back stack when navigating, so
 * back does not return to earlier signup screens.
 */
val signupNavOptions: (NavOptionsBuilder) -> Unit = { builder ->
    builder.popUpTo("Name", signupPopUpTo)
}

val signupPopUpTo: (PopUpToBuilder) -> Unit = { builder ->
    builder.inclusive = true
}

val signupScopeDefinition: Koin.() -> Scope = {
    getOrCreateScope("signup", named("signup"))
}

class SignupModuleRegistrar : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory(definition = shouldResumeSignupUseCaseFactory)
        module.single(definition = signupServiceFactory)
        module.scope(named("signup")) {
        // Scoped, unlike the use cases below that are rebuilt on every get, so each view model in
        // one scope instance sees the same holder.
        scoped(definition = createAccountStateHolderFactory)
        scoped(definition = signupAgeVerificationBridgeFactory)
        factory(definition = checkEmailUseCaseFactory)
        factory(definition = createAccountUseCaseFactory)
        factory(definition = loginUseCaseFactory)
        factory(definition = resendPasscodeUseCaseFactory)
        factory(definition = validatePasscodeUseCaseFactory)
        viewModel(definition = emailViewModelFactory)
        viewModel(definition = nameViewModelFactory)
        viewModel(definition = passwordViewModelFactory)
        viewModel(definition = dateOfBirthViewModelFactory)
        viewModel(definition = passcodeViewModelFactory)
        }
    }
}
