/*
 * Wraps the scope's AnalyticsController in a new LearningSearchAnalytics for Koin, passing it as
 * the analytics argument and ignoring call parameters.
 */
package com.misano.epsy

import com.misano.epsy.ui.learning.core.LearningSearchAnalytics
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearningSearchAnalyticsDefinition : (Scope, ParametersHolder) -> LearningSearchAnalytics
{
  override fun invoke(scope: Scope, parameters: ParametersHolder): LearningSearchAnalytics =
    LearningSearchAnalytics(
      analytics = scope.get<AnalyticsController>()
    )
}
