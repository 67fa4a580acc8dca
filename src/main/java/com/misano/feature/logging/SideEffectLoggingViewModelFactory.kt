/*
 * Builds a SideEffectLoggingViewModel for Koin by pulling its saved state, five side-effect use
 * cases, the user repository and a time formatter out of the given scope. The factory keeps no
 * state, so each invocation yields a fresh ViewModel.
 */
package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetDefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.core.ext.TimeFormatter
import com.misano.library.datasource.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition resolving every constructor dependency from the scope.
class SideEffectLoggingViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Arguments are positional, so their order must follow the ViewModel constructor's parameter
     * order; if any type is missing from the scope, that get throws and no ViewModel is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        SideEffectLoggingViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<GetSideEffectUseCase>(),
            scope.get<DeleteSideEffectUseCase>(),
            scope.get<CreateSideEffectUseCase>(),
            scope.get<EditSideEffectUseCase>(),
            scope.get<GetDefaultSideEffectsUseCase>(),
            scope.get<UserRepository>(),
            scope.get<TimeFormatter>()
        )
}
