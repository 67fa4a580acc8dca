/*
 * Sends user identity, traits and events to a Segment Analytics instance, and tags the Sentry
 * scope with the same user id and a region. attachSegmentSDK must be called on the shared instance
 * before any other method. Until then, reading segment throws, and each public method catches and
 * logs that as a warning. The Bundle overload of logEvent first asks shouldLogEvent whether to
 * send, then preventMultipleOneOffEvents sets the one-off flags. This blocks later sync and
 * launch-loader timings. The vararg overload reads these flags but never sets them.
 */
package com.misano.library.analytics

import android.os.Bundle
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.TimeZone
import org.json.JSONException
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * A controller which uses the attached [segment] instance to log events to the specified analytics providers, if configured.
 */
class AnalyticsController {
    companion object {
        @JvmStatic
        val instance: AnalyticsController by lazy { AnalyticsController() }
    }

    /**
     * Set only by attachSegmentSDK; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var segment: Analytics
    /**
     * Both providers are resolved through Koin on first access, so a missing binding fails inside
     * the callers' try blocks rather than at construction.
     */
    private val analyticsConfig: AnalyticsConfigProvider by inject(AnalyticsConfigProvider::class.java)
    private val analyticsValues: AnalyticsValueProvider by inject(AnalyticsValueProvider::class.java)

    /**
     * Both flags only ever go from false to true and stay true for the life of the singleton.
     */
    private var hasTrackedLaunchLoaderTime = false
    private var hasTrackedAppSyncTime = false

    fun attachSegmentSDK(segmentAnalytics: Analytics) {
        segment = segmentAnalytics
    }

    fun identify(analyticsId: String, isPatient: Boolean, isCaregiver: Boolean, excludeFromAnalytics: Boolean) {
        try {
            Timber.d("identifying user in analytics / support platforms")

            val traits = Traits()
            traits.put("dark_mode_active", analyticsValues.usingDarkMode)
            traits.put("timezone", TimeZone.getDefault().id)
            // Both flags true gives "patient_caregiver", caregiver alone gives "caregiver", and
            // any other case, including neither flag set, gives "patient".
            traits.put("user_role", when {
                isPatient && isCaregiver -> "patient_caregiver"
                isCaregiver -> "caregiver"
                else -> "patient"
            })

            traits.put("is_patient", isPatient)
            traits.put("is_caregiver", isCaregiver)
            traits.put("exclude_from_analytics", excludeFromAnalytics)

            // alias links the current identity to analyticsId before identify attaches the traits
            // with the instance's default options.
            segment.alias(analyticsId)
            segment.identify(analyticsId, traits, segment.defaultOptions)

            // The Sentry user carries the analytics id as both id and username.
            Sentry.configureScope { scope ->
                val user = User()
                user.id = analyticsId
                user.username = analyticsId
                scope.user = user

                // A null config, or one without "region", tags "default"; if "region" exists but
                // getString throws, the error is logged and no region tag is set.
                val config = analyticsConfig.getConfig()
                if (config != null && config.has("region")) {
                    try {
                        val region = config.getString("region")
                        scope.setTag("region", region)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Timber.e(e)
                    }
                } else {
                    scope.setTag("region", "default")
                }
            }
        } catch (e: Throwable) {
            Timber.w(e, "Unable to identify user: $analyticsId")
        }
    }

    /**
     * identify is called without a user id, so the single trait goes to whatever identity Segment
     * currently holds.
     */
    fun setUserProperty(userProperty: String, value: Any?) {
        try {
            val traits = Traits()
            traits.put(userProperty, value)
            segment.identify(traits)
        } catch (e: Throwable) {
            Timber.w(e, "Unable to set user property: $userProperty")
        }
    }

    /**
     * Sets the research opt-in trait for the current user.
     */
    fun identifyTester(isChecked: Boolean) {
        try {
            val traits = Traits()
            traits.put("research-opt-in", isChecked)
            segment.identify(traits)
        } catch (e: Throwable) {
            Timber.w(e, "Unable to identify tester")
        }
    }

    fun logEvent(eventName: String) {
        try {
            Timber.v("EVENT: %s", eventName)

            // Only this exact name is sent with an Options enabling the "All" integration; any
            // other name uses the plain track call with no properties.
            if (eventName == "MOBILE_APP_INSTALL") {
                Timber.d("This is the only event we will allow to be sent to install attribution providers. Everything else MUST be blocked.")

                val options = Options()
                    .setIntegration("All", true)
                segment.track(
                    eventName, null, options
                )
            } else {
                segment.track(
                    eventName
                )
            }
        } catch (e: Throwable) {
            Timber.w(e, "Unable to log event: $eventName")
        }
    }

    fun logEvent(eventName: String, additionalDetails: Bundle) {
        try {
            Timber.v("EVENT: %s %s", eventName, additionalDetails)

            // The send check runs before the flag update below, so the first sync or launch-loader
            // timing is still sent, and only later ones are dropped.
            if (shouldLogEvent(eventName)) {
                val properties = Properties()
                // Each Bundle key becomes one property with the value Bundle.get returns for it.
                for (key in additionalDetails.keySet()) {
                    properties.putValue(key, additionalDetails.get(key))
                }
                segment.track(eventName, properties)
            }

            preventMultipleOneOffEvents(eventName, additionalDetails)
        } catch (e: Throwable) {
            Timber.w(e, "Unable to log event: $eventName")
        }
    }

    /**
     * This overload never updates the one-off flags, so its timing events are blocked only after
     * the Bundle overload has set them.
     */
    fun logEvent(eventName: String, vararg additionalDetails: Pair<String, Any?>) {
        try {
            Timber.v("EVENT: %s %s", eventName, additionalDetails.joinToString { "${it.first}=${it.second}" })

            if (shouldLogEvent(eventName)) {
                val properties = Properties()
                for (pair in additionalDetails) {
                    properties.putValue(pair.first, pair.second)
                }
                segment.track(eventName, properties)
            }
        } catch (e: Throwable) {
            Timber.w(e, "Unable to log event: $eventName")
        }
    }

    /**
     * For the two load events it only logs; for sync and launch loader it logs once and sets the
     * flag that shouldLogEvent checks.
     */
    private fun preventMultipleOneOffEvents(eventName: String, additionalDetails: Bundle) {
        when (eventName) {
            "time_to_load_insights" -> {
                Timber.d("Time taken to ready insights: %s", additionalDetails.get("seconds"))
            }
            "time_to_load_content" -> {
                Timber.d("Time taken to ready content: %s", additionalDetails.get("seconds"))
            }
            "time_to_sync_app" -> {
                if (!hasTrackedAppSyncTime) {
                    Timber.d("Time taken to sync app: %s", additionalDetails.get("seconds"))
                    hasTrackedAppSyncTime = true
                }
            }
            "time_launch_loader_shown" -> {
                if (!hasTrackedLaunchLoaderTime) {
                    Timber.d("Time taken showing launch anim for: %s", additionalDetails.get("seconds"))
                    hasTrackedLaunchLoaderTime = true
                }
            }
        }
    }

    /**
     * Tells us if we ought to log the event being tracked, or if it would just be sending spam.
     */
    private fun shouldLogEvent(eventName: String): Boolean {
        // Example: after one "time_to_sync_app" through the Bundle overload, hasTrackedAppSyncTime
        // is true, so a second call returns false; any other name returns true.
        return !(eventName == "time_to_sync_app" && hasTrackedAppSyncTime) && !(eventName == "time_launch_loader_shown" && hasTrackedLaunchLoaderTime)
    }
}
