package com.misano.library.crashreport

import timber.log.Timber

internal class SentryConfigLevelUpdate(
    private val config: SentryConfig,
    private val eventLevelInt: Int?,
    private val breadcrumbLevelInt: Int?,
) {
    suspend operator fun invoke() {
        Timber.k("Adjusting logging levels")
        // Both levels are stored before initSentry runs, so the re-initialisation reads the new
        // values.
        config.eventLevel = SentryConfig.toEventLevel(eventLevelInt)
        config.breadcrumbLevel = SentryConfig.toBreadcrumbLevel(breadcrumbLevelInt)
        config.initSentry()
    }
}
