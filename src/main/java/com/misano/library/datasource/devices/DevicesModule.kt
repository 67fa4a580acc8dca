package com.misano.library.datasource.devices

import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.devices.remote.DevicesApi
import com.misano.library.networking.RetrofitInstanceOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Module to add the library to your app.
 */
val devicesLibraryModule = module {
    // Building the retrofit interface from the ApiV2 Retrofit instance
    factory<DevicesApi> { get<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2)).create(DevicesApi::class.java) }
    // factory builds a new TokenRetriever on each lookup, but the single DevicesRepository keeps
    // only the one resolved when it is first created.
    factory<TokenRetriever> { TokenRetriever() }

    // Our repository acts as the api call wrapper
    single { DevicesRepository(get<DevicesApi>(), get<AuthRepository>(), get<TokenRetriever>()) }
}
