/*
 * Sets up the Sentry Android SDK with fixed environment and release strings and a Timber
 * integration whose thresholds come from SentryConfig. Profiling, tracing and user-interaction
 * capture are all switched off. It also serves as the before-send callback.
 */
package com.misano.library.crashreport

import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.timber.SentryTimberIntegration

class SentryOptionsConfigurer(
    private val config: SentryConfig,
) : SentryOptions.BeforeSendCallback, Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.setDiagnosticLevel(SentryLevel.DEBUG)
        options.isDebug = false
        options.environment = "productionExternal"
        options.release = "2.66.0 (379)"
        options.beforeSend = SentryOptionsConfigurer(config)

        // The levels are read once, at configure time, so later changes to config apply only when
        // configure runs again.
        options.addIntegration(SentryTimberIntegration(minEventLevel = config.eventLevel, minBreadcrumbLevel = config.breadcrumbLevel))

        options.profilesSampleRate = 0.0
        options.enableTracing = false
        options.tracesSampleRate = 0.0
        options.isEnableUserInteractionTracing = false
        options.isEnableUserInteractionBreadcrumbs = false
    }

    /**
     * Returning the event unchanged means every event is sent, and none are filtered.
     */
    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? = event
}
