/*
 * Supplies Koin with a new EpsyApiServiceFactory on each invoke, taking nothing from the scope or
 * the parameters.
 */
package com.misano.epsy

import com.misano.epsy.network.EpsyApiServiceFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EpsyApiServiceFactoryDefinition : Function2<Scope, ParametersHolder, EpsyApiServiceFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpsyApiServiceFactory {
        // No scope lookup happens here, so no binding is needed.
        return EpsyApiServiceFactory()
    }
}
