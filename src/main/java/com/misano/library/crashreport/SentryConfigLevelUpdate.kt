package com.misano.library.crashreport

import timber.log.Timber

internal class SentryConfigLevelUpdate(
    private val config: SentryConfig,
    private val eventLevelInt: Int?,
    private val breadcrumbLevelInt: Int?,
) {
    suspend operator fun invoke() {
        Timber.d("Adjusting logging levels")
        // Both levels are stored before initialise runs, so the re-initialisation reads the new
        // values.
        config.eventLevel = SentryConfig.toEventLevel(eventLevelInt)
        config.breadcrumbLevel = SentryConfig.toBreadcrumbLevel(breadcrumbLevelInt)
        config.initialise()
    }
}
