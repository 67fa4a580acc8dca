/*
 * Sets up Sentry reporting and sets it up again whenever remote config changes the minimum Timber
 * levels forwarded to Sentry. A collector launched at construction on the app IO scope compares
 * each emission, after conversion, with the current levels. On a difference it switches to the
 * main thread, stores the new levels and re-runs initSentryReporting, which init() also uses for
 * the first setup.
 */
package com.misano.epsy.infrastructure

import android.app.Application
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueNumber
import io.sentry.IScope
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SentryInitialiser(
    private val context: Application,
    private val remoteConfigController: RemoteConfigController,
    appIoCoroutineScope: AppIoCoroutineScope
) {

    private var initialised = false

    /**
     * These defaults equal what the converters return for a missing value, so an emission lacking
     * both keys triggers no restart.
     */
    internal var eventLevel: SentryLevel = SentryLevel.ERROR
    internal var breadcrumbLevel: SentryLevel = SentryLevel.DEBUG

    init {
        // Re-initialise Sentry whenever the remote config asks for different logging levels
        appIoCoroutineScope.launch {
            remoteConfigController.flagValues.collect {

                val newEventLevel = it[RemoteConfigValueNumber.SENTRY_EVENT_LEVEL]?.intValue()

                val newBreadcrumbLevel = it[RemoteConfigValueNumber.SENTRY_BREADCRUMB_LEVEL]?.intValue()

                // Both sides are compared as converted levels. Config values that map to the same
                // level, such as 7 and null for breadcrumbs, cause no restart.
                if (eventLevel != convertEventLevelFromConfig(newEventLevel) ||
                    breadcrumbLevel != convertBreadcrumbLevelFromConfig(newBreadcrumbLevel)
                ) {
                    Timber.v("change in requested sentry logging levels detected")
                    withContext(Dispatchers.Main) {
                        adjustLoggingLevels(
                            eventLevelInt = newEventLevel,
                            breadcrumbLevelInt = newBreadcrumbLevel
                        )
                    }
                }
            }
        }
    }

    fun init() {
        if (!initialised) {
            initSentryReporting()
        }
    }

    /** Gives Sentry's [scope] the signed-in user, known by their analytics id (UserObserver). */
    fun identify(scope: IScope, analyticsId: String) {
        scope.user = User().apply { id = analyticsId }
    }

    /**
     * Unknown or missing values fall back to DEBUG, e.g. 4 gives INFO but 5 gives DEBUG.
     */
    internal fun convertBreadcrumbLevelFromConfig(configLevel: Int?): SentryLevel {
        return when (configLevel) {
            1 -> SentryLevel.FATAL
            2 -> SentryLevel.ERROR
            3 -> SentryLevel.WARNING
            4 -> SentryLevel.INFO
            else -> SentryLevel.DEBUG
        }
    }

    /**
     * Unlike breadcrumbs there is no INFO mapping, so 4, null or any other unmapped value gives
     * ERROR.
     */
    internal fun convertEventLevelFromConfig(configLevel: Int?): SentryLevel {
        return when (configLevel) {
            1 -> SentryLevel.FATAL
            2 -> SentryLevel.ERROR
            3 -> SentryLevel.WARNING
            else -> SentryLevel.ERROR
        }
    }

    internal fun adjustLoggingLevels(eventLevelInt: Int?, breadcrumbLevelInt: Int?) {
        Timber.v("Adjusting logging levels")

        eventLevel = convertEventLevelFromConfig(eventLevelInt)
        breadcrumbLevel = convertBreadcrumbLevelFromConfig(breadcrumbLevelInt)

        // The levels are read only when the options callback runs, so Sentry must be initialised
        // again for new values to apply. This happens even if init() has not been called yet.
        initSentryReporting()
    }

    private fun initSentryReporting() {
        Timber.i("Initialising Sentry: $eventLevel : $breadcrumbLevel")
        SentryAndroid.init(context) { options ->
            options.run {
                tracesSampleRate = 1.0
                setDiagnosticLevel(SentryLevel.DEBUG)
                isDebug = false
                environment = "productionExternal"
                release = "2.52.0 (342)"
                // Returning null from beforeSend drops the event, so matched events are never
                // sent.
                setBeforeSend { event, _ ->
                    if (shouldIgnore(event)) null else event
                }
                // Timber logs at or above eventLevel become Sentry events, and those at or above
                // breadcrumbLevel become breadcrumbs.
                addIntegration(SentryTimberIntegration(eventLevel, breadcrumbLevel))
                profilesSampleRate = 1.0
                isEnableUserInteractionTracing = true
                isEnableUserInteractionBreadcrumbs = true
            }
        }

        // The flag is never reset, so later init() calls do nothing, while adjustLoggingLevels
        // does not check it.
        initialised = true
    }

    private fun shouldIgnore(event: SentryEvent): Boolean {

        // Both the raw and the formatted message are checked because either may hold the filtered
        // host name. Events without a message are kept.
        event.message?.let { msg ->
            msg.message?.let {
                if (it.contains("launchdarkly.com")) return true
            }

            msg.formatted?.let {
                if (it.contains("launchdarkly.com")) return true
            }
        }
        return false
    }
}
