/*
 * Creates an InsightsRepository from the EpsyApiImplKt and AppIoCoroutineScope bindings in the
 * Koin scope, ignoring params.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.network.EpsyApiImplKt
import com.misano.epsy.repository.InsightsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InsightsRepositoryDefinition : (Scope, ParametersHolder) -> InsightsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): InsightsRepository {
        // Both arguments are named, so their order here need not match the constructor's.
        return InsightsRepository(
            api = scope.get(EpsyApiImplKt::class),
            appIoCoroutineScope = scope.get(AppIoCoroutineScope::class)
        )
    }
}
