package com.misano.library.datasource.user

import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.api.UserApi
import com.misano.library.networking.RetrofitInstanceOf

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Koin module for the user feature: provides [UserApi] from the API v2
 * Retrofit instance and a singleton [UserRepository].
 */
val userLibraryModule = module {
    // factory builds a new UserApi on each lookup, always from the Retrofit registered under the
    // ApiV2 qualifier.
    factory { get<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2)).create(UserApi::class.java) }
    singleOf(::UserRepository)
    single { UserPreferences(get(), get(), get()) }
}
