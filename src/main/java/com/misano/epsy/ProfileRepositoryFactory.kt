/*
 * Builds ProfileRepository around a single api dependency resolved from the Koin scope, and does
 * not use the parameters passed at injection.
 */
package com.misano.epsy

import com.misano.epsy.repository.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositoryFactory : (Scope, ParametersHolder) -> ProfileRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ProfileRepository {
        return ProfileRepository(
            api = scope.get()
        )
    }
}
