/*
 * Koin module that registers SentryConfig as a single shared instance, built from its constructor.
 */
package com.misano.library.crashreport

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val module = module {
    singleOf(::SentryConfig)
}
