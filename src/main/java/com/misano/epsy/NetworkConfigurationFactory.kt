/*
 * Supplies NetworkConfiguration to Koin as a new NetworkingConfigurationBinder on each call,
 * passing it the amplifyConfigProvider from the scope, just as AnalyticsConfigProviderFactory
 * does.
 */
package com.misano.epsy

import com.misano.epsy.binding.NetworkingConfigurationBinder
import com.misano.library.networking.NetworkConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkConfigurationFactory : (Scope, ParametersHolder) -> NetworkConfiguration {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkConfiguration {
    return NetworkingConfigurationBinder(
      amplifyConfigProvider = scope.get(),
    )
  }
}
