/*
 * Creates the ProfileViewModel for Koin from seven values resolved in the calling scope: the
 * Application, the care plan, profile, caregivers, user and content-favourites repositories, and
 * TutorialPreferences.
 */
package com.misano.epsy

import android.app.Application
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.ProfileRepository
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.user.UserRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        // The lookups run left to right in constructor order, and a missing binding for any of the
        // seven makes scope.get throw before the view model exists.
        return ProfileViewModel(
            scope.get<Application>(),
            scope.get<CareplanRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<CaregiversRepository>(),
            scope.get<UserRepository>(),
            scope.get<ContentFavouritesRepository>(),
            scope.get<TutorialPreferences>()
        )
    }
}
