/*
 * Koin module giving a new TimeUtils, with an injected Context, per request.
 */
package com.misano.core.ext

import org.koin.dsl.module

val extModule = module(createdAtStart = false) {
    factory { TimeUtils(get()) }
}
