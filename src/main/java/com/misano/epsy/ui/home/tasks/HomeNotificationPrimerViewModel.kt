package com.misano.epsy.ui.home.tasks

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class HomeNotificationPrimerViewModel(
    private val context: Application,
    private val notificationRepository: NotificationPermissionRepository,
) : ViewModel() {

    /**
     * Determines if the notification permission primer should be displayed.
     *
     * @param activity The activity context needed for permission checks
     * @return Boolean indicating whether to show the primer
     */
    suspend fun shouldShowNotificationPrimer(activity: Activity): Boolean {
        // Only check for notification permissions on Android 13+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 there is no runtime notification prompt for the primer to lead
            // into.
            return false
        }

        // Check if notifications are already enabled
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (notificationsEnabled) {
            return false // User already granted permission
        }

        // Check if primer has been dismissed
        if (notificationRepository.hasPrimerBeenDismissed()) {
            return false
        }

        // Check if user has medications with reminders enabled
        val medicationsList = AmplifyDataStore.query(Medication::class)
            .firstOrNull { medication ->
                medication.archivedAt == null && medication.remindersActive
            }

        // This holds the first active medication with reminders on, not a list. The search stops
        // at the first match.
        if (medicationsList == null) {
            return false // No medications with reminders
        }

        // Check if the permission has been denied before
        val hasDeniedBefore = notificationRepository.hasPermissionBeenDeniedBefore()
        // Before any denial the rationale call also returns false, because the user has never been
        // asked. It can't tell "never asked" apart from "don't ask again", so it is only consulted
        // after a recorded denial.
        if (!hasDeniedBefore) {
            return true // Never denied, show primer without checking rationale
        }

        // After a denial, respect the "don't ask again" setting
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /**
     * Synchronous version of [shouldShowNotificationPrimer].
     * This blocks the calling thread.
     */
    fun shouldShowNotificationPrimerSync(activity: Activity): Boolean {
        // The whole check, including the datastore query, finishes before this returns.
        return runBlocking {
            shouldShowNotificationPrimer(activity)
        }
    }

    /**
     * Handles dismissal of the primer.
     */
    fun onPrimerDismissed() {
        notificationRepository.onPrimerDismissed()
    }

    /**
     * Handles the result of the permission request.
     *
     * @param granted Whether permission was granted
     */
    fun onPermissionResult(granted: Boolean?) {
        if (granted == true) {
            AnalyticsController.instance.logEvent("Enable Notifications")
            AnalyticsController.instance.setUserProperty("android_notificaiton_enabled", true)
        } else {
            // A null result counts as a denial, just like false. Either way the next check falls
            // through to the rationale test instead of showing the primer outright.
            notificationRepository.onPermissionDenied()
        }
    }
}
