/*
 * Makes a new WidgetDataRepository with no dependencies, leaving unused the scope and parameters
 * that Koin passes in.
 */
package com.misano.epsy

import com.misano.epsy.ui.widget.WidgetDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WidgetDataRepositoryFactory : (Scope, ParametersHolder) -> WidgetDataRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WidgetDataRepository = WidgetDataRepository()
}
