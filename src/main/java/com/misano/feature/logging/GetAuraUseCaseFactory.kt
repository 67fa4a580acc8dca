/*
 * Gives Koin a factory that wraps the scope's AmplifyDataStore in a new GetAuraUseCase on each
 * call. If the store has no definition, get throws.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.aura.core.GetAuraUseCase

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAuraUseCaseFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(koinScope: Scope, it: ParametersHolder): Any {
        return GetAuraUseCase(
            koinScope.get<AmplifyDataStore>()
        )
    }
}
