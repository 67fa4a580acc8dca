/*
 * Builds a DeleteUserUseCase for Koin from the UserRepository and the app IO coroutine scope found
 * in the Koin scope.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteUserUseCaseDefinition : (Scope, ParametersHolder) -> DeleteUserUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteUserUseCase {
    // Arguments are named, so their order here need not match the constructor's declaration order.
    return DeleteUserUseCase(
      userRepository = scope.get<UserRepository>(),
      appIoCoroutineScope = scope.get<AppIoCoroutineScope>() // default qualifier
    )
  }
}
