package com.misano.epsy

import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CaregiversViewModelDefinition : (Scope, ParametersHolder) -> CaregiversViewModel {
  /**
   * Needs CaregiversRepository and UserRepository; the user repository goes to the constructor
   * parameter named epsyUserRepository.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CaregiversViewModel =
    CaregiversViewModel(
      careRepository = scope.get<CaregiversRepository>(),
      epsyUserRepository = scope.get<UserRepository>(),
    )
}
