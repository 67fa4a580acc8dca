/*
 * Creates a CaregiversViewModel for Koin by pulling an analytics tracker and the caregivers and
 * user repositories out of the scope, ignoring any call parameters.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One stateless object serves every lookup, while each invoke builds a fresh view model.
 */
internal object CaregiversViewModelDefinition : (Scope, ParametersHolder) -> CaregiversViewModel {
  /**
   * Needs AnalyticsTracker, CaregiversRepository and UserRepository.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CaregiversViewModel =
    CaregiversViewModel(
      analyticsTracker = scope.get<AnalyticsTracker>(),
      caregiverRepository = scope.get<CaregiversRepository>(),
      userRepository = scope.get<UserRepository>(),
    )
}
