/*
 * Koin module providing shared single TooltipPreferences and TooltipRepository instances.
 */
package com.misano.library.datasource.tooltips

import org.koin.dsl.module

val tooltipLibraryModule = module {
    single { TooltipPreferences(get()) }
    single { TooltipRepository(get(), get()) }
}
