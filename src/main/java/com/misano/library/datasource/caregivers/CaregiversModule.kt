/*
 * Registers the caregiver data sources, their repository and the active-user repository as Koin
 * singletons, so each is built once on first request and shared.
 */
package com.misano.library.datasource.caregivers

import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.core.amplify.AmplifyComposables
import com.misano.library.datasource.user.UserRepository
import org.koin.dsl.module

/**
 * Module that makes the caregivers library available to your app.
 */
val caregiversLibraryModule = module {
    single { CaregiversLocalDataSource(get(), get<SecurePreferences>()) }
    // A fresh AmplifyComposables is passed in directly rather than resolved from Koin.
    single { CaregiversRemoteDataSource(AmplifyComposables(), get()) }
    single { CaregiversRepository(get<CaregiversLocalDataSource>(), get<CaregiversRemoteDataSource>()) }

    // Gets the same CaregiversRepository singleton registered above.
    single { ActiveUserRepository(get<UserRepository>(), get<CaregiversRepository>()) }
}
