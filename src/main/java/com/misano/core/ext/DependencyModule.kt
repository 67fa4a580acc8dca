/*
 * Koin builds a new TimeFormatter from its injected context on each request.
 */
package com.misano.core.ext

import org.koin.core.module.Module
import org.koin.dsl.module

object DependencyModule {

    val module: Module = module {
        factory { TimeFormatter(get()) }
    }

}
