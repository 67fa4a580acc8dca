/*
 * Reports a self-logging toggle to analytics, then saves the flag on the IO dispatcher and gives
 * the caller a Result instead of a thrown exception.
 */
package com.misano.feature.profile.logging.core

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivateUserLoggingUseCase(
    val analytics: AnalyticsTracker,
    val caregiversDataSource: CaregiversRepository,
    val userDataSource: UserRepository
) {

    suspend operator fun invoke(activated: Boolean): Result<Unit> {
        val event = if (activated) {
            FlowAnalyticsEvent().apply {
                eventName = "self_logging.activated"
            }
        } else {
            FlowAnalyticsEvent().apply { eventName = "self_logging.deactivated" }
        }
        // The event is tracked before the save, so it is sent even when the save later fails.
        analytics.track(event, null)
        return withContext(context = Dispatchers.IO) {
            runCatching { userDataSource.setSelfLoggingActivated(activated) }
        }
    }
}
