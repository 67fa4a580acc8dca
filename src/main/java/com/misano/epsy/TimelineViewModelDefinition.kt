/*
 * Creates the TimelineViewModel for Koin from the Application, a CaregiversRepository and a
 * UserRepository, each resolved in the calling scope.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimelineViewModelDefinition :
    (Scope, ParametersHolder) -> TimelineViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineViewModel {
        // A missing binding for any of the three makes scope.get throw, and no view model is
        // returned.
        return TimelineViewModel(
            scope.get<Application>(),
            scope.get<CaregiversRepository>(),
            scope.get<UserRepository>()
        )
    }
}
