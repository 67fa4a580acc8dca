/*
 * Returns shouldShowNotificationPrimer's result for the activity; it is still a suspending call.
 */
package com.misano.library.pushnotifications

import android.app.Activity

internal suspend fun NotificationPrimer.shouldShowNotificationPrimerSync(activity: Activity) =
    shouldShowNotificationPrimer(activity)
