/*
 * Builds a ProfileAddSeizureTypeViewModel for Koin from the scope's UserRepository and
 * AnalyticsTracker bindings.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.epsy.ui.profile.seizure.ProfileAddSeizureTypeViewModel
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UserRepository and AnalyticsTracker are passed positionally. Params supplied at injection are
 * ignored.
 */
object ProfileAddSeizureTypeViewModelDefinition : (Scope, ParametersHolder) -> ProfileAddSeizureTypeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileAddSeizureTypeViewModel {
        // Each call creates a new view model, resolving both dependencies again; scope.get throws
        // if either class has no binding.
        return ProfileAddSeizureTypeViewModel(
            scope.get(UserRepository::class),
            scope.get(AnalyticsTracker::class)
        )
    }
}
