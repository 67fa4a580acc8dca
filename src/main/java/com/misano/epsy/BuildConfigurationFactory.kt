/*
 * Supplies BuildConfiguration to Koin as a new BuildConfigurationBinding on each call; it reads
 * nothing from the scope, so it resolves without other registrations.
 */
package com.misano.epsy

import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.epsy.binding.BuildConfigurationBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuildConfigurationFactory : (Scope, ParametersHolder) -> BuildConfiguration {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuildConfiguration {
    return BuildConfigurationBinding()
  }
}
