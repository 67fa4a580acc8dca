package com.misano.feature.settings.healthconnect

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import timber.log.Timber

/**
 * This component is responsible for starting the Health Connect sync process.
 * This is triggered by the App start and works only if the feature is enabled by Remote Feature Flag.
 */
class HealthConnectController(
    private val context: Context,
) {
    @Suppress("unused")
    fun onAppStarted() {
        // The flag is read on every start, so it can be switched remotely without an update.
        val isFeatureEnabled =
            RemoteConfigController.lazyHolder.value.getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)
        if (isFeatureEnabled) {
            val workRequest =
                OneTimeWorkRequest.Builder(
                    HealthConnectWorker::class.java,
                ).build()

            Timber.d("Scheduling HealthConnectSync")
            // With a unique name and KEEP, repeated starts never add a second sync while one is
            // pending or running.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "HealthConnectSync",
                    // Keep the oldest submitted work
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                )
        }
    }
}
