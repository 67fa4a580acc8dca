/*
 * Koin module providing one shared instance each of four classes, with constructor arguments
 * resolved by get().
 */
package com.misano.feature.appreview

import org.koin.dsl.module

val appReviewFeatureModule = module {
    single { AppReviewController(get(), get()) }
    single { AppReviewStore(get(), get()) }
    single { EventTracker(get(), get()) }
    single { ReviewPromptManager(get(), get(), get(), get()) }
}
