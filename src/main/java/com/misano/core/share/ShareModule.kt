/*
 * Makes Koin build a new Share per request, injecting its BuildConfiguration.
 */
package com.misano.core.share

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val shareModule: Module =
    module {
        factoryOf(::Share)
    }
