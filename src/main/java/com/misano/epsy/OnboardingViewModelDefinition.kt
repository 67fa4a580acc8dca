/*
 * Builds an OnboardingViewModel by passing UserRepository then AnalyticsTracker positionally, so
 * this order must match the constructor; params are ignored.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingViewModelDefinition : (Scope, ParametersHolder) -> OnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingViewModel {
        return OnboardingViewModel(scope.get(UserRepository::class), scope.get(AnalyticsTracker::class))
    }
}
