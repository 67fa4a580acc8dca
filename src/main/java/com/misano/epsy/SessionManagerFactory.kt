/*
 * Gives Koin the value returned by SessionManager.getInstance() instead of constructing one, so
 * the scope supplies no dependencies.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionManagerFactory : (Scope, ParametersHolder) -> SessionManager {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionManager {
    return SessionManager.getInstance()
  }
}
