/*
 * Binds the DispatcherFactory interface to a new DefaultDispatcherFactory, so Koin lookups for
 * DispatcherFactory get this implementation without touching the scope.
 */
package com.misano.epsy

import com.misano.core.coroutines.DefaultDispatcherFactory
import com.misano.core.coroutines.DispatcherFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultDispatcherFactoryDefinition : (Scope, ParametersHolder) -> DispatcherFactory {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DispatcherFactory =
    DefaultDispatcherFactory()
}
