/*
 * Returns a new CareplanRepository built with no arguments, reading nothing from the scope or from
 * injection parameters.
 */
package com.misano.epsy

import com.misano.epsy.repository.CareplanRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CareplanRepositoryFactory : (Scope, ParametersHolder) -> CareplanRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CareplanRepository {
        return CareplanRepository()
    }
}
