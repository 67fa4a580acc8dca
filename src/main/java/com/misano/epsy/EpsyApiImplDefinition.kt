/*
 * Assembles EpsyApiImplKt for Koin from the Application, the EpsyApiServiceFactory and the user
 * and auth repositories, each resolved from the scope.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.network.EpsyApiImplKt
import com.misano.epsy.network.EpsyApiServiceFactory
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EpsyApiImplDefinition : (Scope, ParametersHolder) -> EpsyApiImplKt {
  /**
   * The context argument is filled by looking up Application rather than a general Context
   * binding, and call parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): EpsyApiImplKt =
    EpsyApiImplKt(
      context = scope.get<Application>(),
      epsyApiServiceFactory = scope.get<EpsyApiServiceFactory>(),
      userRepository = scope.get<UserRepository>(),
      authRepository = scope.get<AuthRepository>(),
    )
}
