/*
 * Tracks whether the user has denied notification permission and whether a permission primer was
 * dismissed, keeping both in secure preferences. On construction it records, on the IO scope,
 * whether notifications are currently enabled as an analytics user property. The denial date is
 * cached in memory: the first hasPermissionBeenDeniedBefore call reads it from storage and later
 * calls use the cache. onPermissionDenied updates the cache at once and writes to storage in the
 * background. The primer flag is read and written directly in preferences.
 */
package com.misano.epsy.infrastructure.notifications

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.preferences.SecurePreferences
import com.misano.core.preferences.writeObject
import com.misano.library.analytics.AnalyticsController
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

private const val NOTIFICATION_PERMISSION_DENIED_DATE_KEY = "NotificationPermissionDeniedDateKey"
private const val NOTIFICATION_PERMISSION_PRIMER_DISMISSED = "NotificationPermissionPrimerDismissed"

class NotificationPermissionRepository(
    private val app: Application,
    private val securePreferences: SecurePreferences,
    private val appIoCoroutineScope: AppIoCoroutineScope
) {
    /**
     * Set by the first hasPermissionBeenDeniedBefore call so storage is read at most once; after
     * that only the in-memory value counts.
     */
    private var init = false
    /**
     * Null means no known denial; otherwise it holds the moment of the latest denial this instance
     * has seen.
     */
    private var permissionDenied: ZonedDateTime? = null

    init {
        appIoCoroutineScope.launch {
            val isEnabled = NotificationManagerCompat.from(app).areNotificationsEnabled()
            AnalyticsController.instance.setUserProperty("android_notificaiton_enabled", isEnabled)
        }
    }

    suspend fun hasPermissionBeenDeniedBefore(): Boolean {
        if(init){
            return permissionDenied != null
        } else {
            init = true
            // The elvis operator keeps a denial recorded by onPermissionDenied before the first
            // read, rather than replacing it with the stored value or null.
            permissionDenied = permissionDenied ?: securePreferences.read(NOTIFICATION_PERMISSION_DENIED_DATE_KEY, ZonedDateTime::class.java, null)
            return permissionDenied != null
        }
    }

    fun onPermissionDenied(){
        val denied = ZonedDateTime.now()
        // The cache is set before the background write, so an immediate
        // hasPermissionBeenDeniedBefore call already returns true.
        permissionDenied = denied
        appIoCoroutineScope.launch {
            securePreferences.writeObject(NOTIFICATION_PERMISSION_DENIED_DATE_KEY, denied)
        }
    }

    fun onPrimerDismissed() {
        securePreferences.write(NOTIFICATION_PERMISSION_PRIMER_DISMISSED, true)
    }

    fun hasPrimerBeenDismissed() : Boolean{
        return securePreferences.read(NOTIFICATION_PERMISSION_PRIMER_DISMISSED, false)
    }

}
