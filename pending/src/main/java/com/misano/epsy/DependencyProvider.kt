/*
 * Wraps one Koin lookup as a no-argument function, so a caller can hold it and resolve the object
 * only when it invokes it. Indexes 0 to 7 map to fixed types. Any other value, including
 * negatives, resolves ApplicationAuthHelper.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.infrastructure.AppDependencies
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.reactive.MedicationObserver
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.library.crashreport.SentryConfig
import org.koin.android.ext.android.get

// Lazily resolves one dependency from the application's Koin scope; caseIndex selects which.
class DependencyProvider(val application: EpsyApplication, val caseIndex: Int) : () -> Any {
    /**
     * Nothing is cached here, so every call asks the application's container again. A type with no
     * definition fails at call time, not when this object is made.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> application.get<SentryConfig>()
            1 -> application.get<NotificationChannelManager>()
            2 -> application.get<TutorialPreferences>()
            3 -> application.get<MedicationObserver>()
            4 -> application.get<UserObserver>()
            5 -> application.get<PushAndInsightsHolder>()
            6 -> application.get<AppDependencies>()
            7 -> application.get<AnalyticsTracker>()
            else -> application.get<ApplicationAuthHelper>()
        }
    }
}
