/*
 * Supplies Koin with the aura logging view model, resolving its saved state, four aura use cases,
 * the app coroutine scope, the user repository and the time formatter from the scope.
 */
package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.aura.core.CreateAuraUseCase
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.feature.logging.aura.core.EditAuraUseCase
import com.misano.feature.logging.aura.core.GetAuraUseCase
import com.misano.library.datasource.user.UserRepository

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuraLoggingViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Every call returns a new view model, with all eight dependencies looked up by type in the
     * order written. A missing definition makes get throw before construction.
     */
    override fun invoke(koinScope: Scope, it: ParametersHolder): ViewModel {
        // The use cases go in as get, delete, create, edit, which differs from the appointment
        // factory's order, so each position must follow this constructor.
        return AuraLoggingViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<GetAuraUseCase>(),
            koinScope.get<DeleteAuraUseCase>(),
            koinScope.get<CreateAuraUseCase>(),
            koinScope.get<EditAuraUseCase>(),
            koinScope.get<DefaultCoroutineScope>(),
            koinScope.get<UserRepository>(),
            koinScope.get<TimeFormatter>()
        )
    }
}
