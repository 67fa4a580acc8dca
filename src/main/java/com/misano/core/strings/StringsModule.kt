/*
 * Koin module supplying one shared StringsWrapper and a new ResourceProvider per injection, both
 * built from the Android context Koin was started with.
 */
package com.misano.core.strings

import resources.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val stringsModule = module {
    single { StringsWrapper(androidContext()) }
    factory { ResourceProvider(androidContext()) }
}
