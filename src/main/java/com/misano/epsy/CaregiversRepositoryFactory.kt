/*
 * Builds CaregiversRepository from two dependencies resolved by type from the scope and passed by
 * position, so their order has to match the constructor.
 */
package com.misano.epsy

import com.misano.library.datasource.caregivers.CaregiversRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CaregiversRepositoryFactory : (Scope, ParametersHolder) -> CaregiversRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CaregiversRepository = CaregiversRepository(scope.get(), scope.get())
}
