/*
 * Registers auth wiring with Koin: each repository request builds fresh local and remote data
 * sources, backed by secure preferences and one shared Amplify Auth instance.
 */
package com.misano.library.datasource.auth

import com.amplifyframework.kotlin.auth.Auth
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.preferences.SecurePreferences
import com.misano.library.datasource.auth.local.AuthLocalDataSource
import com.misano.library.datasource.auth.remote.AuthRemoteDataSource
import org.koin.dsl.module

val authLibraryModule = module {

    factory { AuthLocalDataSource(get<SecurePreferences>())}

    factory { AuthRemoteDataSource(get<Auth>()) }

    factory { AuthRepository(get<AuthLocalDataSource>(), get<AuthRemoteDataSource>()) }

    // Declared after its users; Koin resolves get() when a factory runs, so order here doesn't
    // matter.
    single<Auth> { Amplify.Auth }
}
