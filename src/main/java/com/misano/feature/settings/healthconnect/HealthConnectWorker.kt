/*
 * Runs a background job that syncs health data through the injected manager on the IO dispatcher
 * and turns its sync outcome into a WorkManager result. A failed sync ends the work, a retryable
 * one is retried while the attempt count is below three, and a success completes it. When the job
 * runs in the foreground, getForegroundInfo supplies an ongoing, silent notification with the app
 * name and a sync-in-progress text.
 */
package com.misano.feature.settings.healthconnect

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

private const val NOTIFICATION_ID = 99123955

class HealthConnectWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin on first use inside doWork.
     */
    private val healthConnectManager: HealthConnectManager by inject()

    override suspend fun doWork(): Result {
        Timber.d("HealthConnectWorker: Start")

        return withContext(Dispatchers.IO) {
            val result = healthConnectManager.syncHealthData()
            Timber.d("Work Result: $result")

            when (result) {
                is SyncResult.Failed -> Result.failure()
                is SyncResult.Retry -> if (runAttemptCount < 3) {
                    Result.retry()
                } else {
                    Result.failure()
                }
                is SyncResult.Success -> Result.success()
            }
        }
    }


    override suspend fun getForegroundInfo(): ForegroundInfo {
        val id = NOTIFICATION_ID

        val builder = NotificationCompat.Builder(applicationContext, "Media upload")
            .setContentTitle(appContext.getString(com.misano.epsy.core.strings.R.string.app_name))
            .setTicker(appContext.getString(com.misano.epsy.core.strings.R.string.app_name))
            .setContentText(appContext.getString(com.misano.epsy.core.strings.R.string.health_connect_sync_in_progress))
            .setSmallIcon(com.misano.epsy.core.ui.R.drawable.ic_logo)
            .setOngoing(true)
            .setSilent(true)

        return ForegroundInfo(id, builder.build())
    }
}
