/*
 * Decides whether to show an in-app primer before asking for the Android 13 notification
 * permission, and records how the user answers. shouldShowNotificationPrimer reads the saved
 * primer and permission state from PushTokenStore and checks the data store for scheduled
 * medications. onPermissionResult and onPrimerDismissed write back to that same store, so later
 * checks see the new answers.
 */
package com.misano.library.pushnotifications

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.misano.core.buildconfiguration.BuildConfiguration
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class NotificationPrimer(
    val dataStore: AmplifyDataStore,
    val permissionRepository: PushTokenStore,
    buildConfiguration: BuildConfiguration
) {
    /**
     * Checks run cheapest first, so the data store is queried only once notifications are off and
     * the primer was not dismissed. If permission was already asked, the system rationale result
     * decides, and Android reports false for it after a permanent denial.
     */
    suspend fun shouldShowNotificationPrimer(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = activity.applicationContext
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                false
            } else if (permissionRepository.primerDismissed().first()) {
                false
            } else if (!hasReminders()) {
                false
            } else if (permissionRepository.permissionAsked().first()) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                true
            }
        } else {
            false
        }
    }

    suspend fun hasReminders(): Boolean {
        return dataStore.query(Medication::class)
            .firstOrNull { medication -> !medication.scheduledAt.isNullOrEmpty() } != null
    }

    /**
     * Blocks the calling thread until the data store query finishes.
     */
    fun shouldShowNotificationPrimerSync(activity: Activity) =
        runBlocking { shouldShowNotificationPrimer(activity) }

    /**
     * Only a denial is recorded; after a grant, areNotificationsEnabled returns true and ends the
     * check.
     */
    fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            permissionRepository.onPermissionDenied()
        }
    }

    fun onPrimerDismissed() {
        permissionRepository.onPrimerDismissed()
    }
}
