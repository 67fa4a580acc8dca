/*
 * Supplies AnalyticsValueProvider to Koin as a new AnalyticsValueProviderBinder on each call,
 * built from the context that the scope resolves.
 */
package com.misano.epsy

import com.misano.epsy.binding.AnalyticsValueProviderBinder
import com.misano.library.analytics.AnalyticsValueProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsValueProviderFactory : (Scope, ParametersHolder) -> AnalyticsValueProvider {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsValueProvider {
    return AnalyticsValueProviderBinder(
      context = scope.get(),
    )
  }
}
