/*
 * Builds an AmplifyConfigProvider for Koin from a Context and a BuildConfiguration resolved in the
 * calling scope; the parameters are not read.
 */
package com.misano.epsy

import android.content.Context
import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.epsy.config.AmplifyConfigProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmplifyConfigProviderDefinition : Function2<Scope, ParametersHolder, AmplifyConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AmplifyConfigProvider {
        // If either type has no definition reachable from this scope, scope.get throws and no
        // provider is built.
        return AmplifyConfigProvider(
            scope.get<Context>(),
            scope.get<BuildConfiguration>()
        )
    }
}
