/*
 * Supplies InsightsHostNavigator to Koin as a new InsightsHostNavigatorBinder on each call; the
 * binder takes no constructor arguments, so nothing is read from the scope.
 */
package com.misano.epsy

import com.misano.epsy.binding.InsightsHostNavigatorBinder
import com.misano.feature.insights.InsightsHostNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InsightsHostNavigatorFactory : (Scope, ParametersHolder) -> InsightsHostNavigator {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InsightsHostNavigator {
    return InsightsHostNavigatorBinder()
  }
}
