/*
 * Re-identifies an updated user with analytics and crash reporting. Enabled flag overrides go to
 * the Ampli client first. User properties follow in a second identify call, but only when Ampli
 * reports ready. With no client, an error is logged and both identify calls are skipped. The
 * Sentry crash-reporter identification at the end runs either way.
 */
package com.misano.epsy.reactive

import com.amplitude.core.events.EventOptions
import com.misano.library.analytics.ampli.Identify
import com.misano.library.datasource.user.models.UserV2
import io.sentry.Sentry
import java.util.TimeZone
import timber.log.Timber

internal class UserObserverInitializeLambda(private val userObserver: UserObserver) {
    
    suspend operator fun invoke(it: UserV2) {
        Timber.v("Detected user object has updated - ${it.id}, resubscribing to SDKs")

        val analytics = userObserver.settings
        val patient = it.isPatient
        val caregiver = it.isCaregiver
        val excludeFromAnalytics = it.excludeFromAnalytics
        val remoteConfig = userObserver.remoteConfig
        // Only overrides whose flag is also in enabledFlags survive, so an override for a disabled
        // flag is dropped.
        val flags = remoteConfig.flagOverrides
            .filterKeys { k ->
                remoteConfig.enabledFlags.contains(k)
            }

        Timber.v("Identifying user in Ampli")
        val ampli = analytics.ampli
        val client = ampli.client
        if (client == null) {
            Timber.e("Ampli is not yet initialized. Have you called `ampli.load()` on app start?")
        } else {
            // Keys are each flag's remote name, values are serialised to JSON strings, and no
            // event options are passed.
            client.identify(flags.entries.associate { (flag, value) -> flag.remoteFlagName to value.toJsonString() }, null)
            // The boolean resource that is set when the dark theme is active
            val darkModeActive = analytics.contextProvider.usingDarkMode
            val timezone: String? = TimeZone.getDefault().id
            // A user with both flags set is PATIENT_CAREGIVER, and a user with neither still falls
            // to PATIENT.
            val userRole = when {
                patient && caregiver -> Identify.UserRole.PATIENT_CAREGIVER
                caregiver -> Identify.UserRole.CAREGIVER
                else -> Identify.UserRole.PATIENT
            }
            val properties = linkedMapOf<String, Any?>(
                "dark_mode_active" to darkModeActive,
                "exclude_from_analytics" to excludeFromAnalytics,
                "is_caregiver" to caregiver,
                "is_patient" to patient,
            )
            if (timezone != null) {
                properties["timezone"] = timezone
            }
            properties["user_role"] = userRole.value
            if (ampli.isReady()) {
                ampli.client?.identify(properties, EventOptions())
            }
        }

        val crashReporter = userObserver.crashReporter
        val analyticsId = it.analyticsId
        Sentry.configureScope { scope -> crashReporter.identify(scope, analyticsId) }
    }
}
