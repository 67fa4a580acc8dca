/*
 * Builds a SingleMedDoseLoggingViewModel for Koin from nine scope lookups: saved state, five
 * medication-event use cases, a DefaultCoroutineScope, the user repository and a time formatter.
 * Nothing is cached, so every invocation yields a new ViewModel.
 */
package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import com.misano.library.datasource.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition resolving every constructor dependency from the scope.
class SingleMedDoseLoggingViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Lookups run in argument order, so the first type the scope cannot resolve throws before
     * later ones are fetched; that order must also match the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        SingleMedDoseLoggingViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<GetEventUseCase>(),
            scope.get<DeleteEventUseCase>(),
            scope.get<CreateEventUseCase>(),
            scope.get<EditEventUseCase>(),
            scope.get<GetDefaultMedsUseCase>(),
            scope.get<DefaultCoroutineScope>(),
            scope.get<UserRepository>(),
            scope.get<TimeFormatter>()
        )
}
