/*
 * Serves ToasterInterface with the value returned by Toaster.getInstance() rather than building a
 * Toaster, and reads nothing from the Koin scope.
 */
package com.misano.epsy

import com.misano.epsy.ui.factory.Toaster
import com.misano.library.toaster.ToasterInterface
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToasterInterfaceFactory : (Scope, ParametersHolder) -> ToasterInterface {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ToasterInterface {
    return Toaster.getInstance()
  }
}
