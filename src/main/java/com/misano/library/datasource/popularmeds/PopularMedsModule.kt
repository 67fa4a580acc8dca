/*
 * Registers PopularMedsRepository as a Koin singleton, resolving its remote-config and strings
 * dependencies.
 */
package com.misano.library.datasource.popularmeds

import com.misano.core.strings.StringsWrapper
import org.koin.dsl.module

val popularMedsLibraryModule = module {
    single { PopularMedsRepository(get(), get<StringsWrapper>()) }
}
