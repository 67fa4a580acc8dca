package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.infrastructure.AppDependencies
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.reactive.MedicationObserver
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.library.crashreport.SentryConfig
import com.google.android.gms.internal.mlkit_vision_face.g0_2

// Lazily resolves one dependency from the application's Koin scope; caseIndex selects which.
class DependencyProvider(val application: EpsyApplication, val caseIndex: Int) : () -> Any {
    /**
     * The lookup happens on each call rather than at construction, so a missing definition throws
     * only when invoked.
     */
    override fun invoke(): Any {
        // Indices 0 to 7 map to the listed types. Any other value resolves ApplicationAuthHelper.
        return when (caseIndex) {
            0 -> g0_2.a(application).get<SentryConfig>()
            1 -> g0_2.a(application).get<NotificationChannelManager>()
            2 -> g0_2.a(application).get<TutorialPreferences>()
            3 -> g0_2.a(application).get<MedicationObserver>()
            4 -> g0_2.a(application).get<UserObserver>()
            5 -> g0_2.a(application).get<PushAndInsightsHolder>()
            6 -> g0_2.a(application).get<AppDependencies>()
            7 -> g0_2.a(application).get<AnalyticsTracker>()
            else -> g0_2.a(application).get<ApplicationAuthHelper>()
        }
    }
}
