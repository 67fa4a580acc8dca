/*
 * Supplies a new EventsViewModel on each call, using no scope lookups and ignoring the params
 * argument.
 */
package com.misano.epsy

import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventsViewModelDefinition : (Scope, ParametersHolder) -> EventsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EventsViewModel {
        return EventsViewModel()
    }
}
