/*
 * Supplies the AnalyticsConfigProvider interface to Koin by building an
 * AnalyticsConfigProviderBinder on each call, fed with the Amplify config provider resolved from
 * the scope.
 */
package com.misano.epsy

import com.misano.epsy.binding.AnalyticsConfigProviderBinder
import com.misano.library.analytics.AnalyticsConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsConfigProviderFactory : (Scope, ParametersHolder) -> AnalyticsConfigProvider {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsConfigProvider {
    return AnalyticsConfigProviderBinder(
      amplifyConfigProvider = scope.get(),
    )
  }
}
