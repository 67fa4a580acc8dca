/*
 * Registers RemoteConfigController as a Koin singleton, built on first request.
 */
package com.misano.library.remoteconfig

import org.koin.dsl.module

object RemoteConfigModule {
    val module = module {
        single { RemoteConfigController() }
    }
}
