package com.misano.epsy.workers

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Unique names drive KEEP de-duplication; renaming one enqueues a second copy alongside work
 * already stored under the old name.
 */
private const val AUTH_UNIQUE_NAME = "AuthSyncWorker"

/**
 * Tags are separate from unique names and only label the requests.
 */
private const val AUTH_REFRESH_TAG = "AuthRefreshWorker"

private const val USER_UNIQUE_NAME = "UserSyncWorker"

private const val USER_REFRESH_TAG = "UserRefreshWorker"

private const val FULL_SYNC_UNIQUE_NAME = "FullSyncSyncWorker"

private const val FULL_SYNC_TAG = "FullSyncWorker"

/**
 * Enqueues the app's periodic background workers on the underlying WorkManager.
 */
class WorkerQueue(private val workManager: WorkManager) {

    /**
     * This is a shared Builder, not a built Constraints. enqueueFullSync uses its own Builder,
     * so requests built from this one require only network.
     */
    private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)

    /**
     * Enqueue requests to framework to run the Auth Refresh worker 12 hourly whilst ensuring the device
     * has network connection.
     */
    fun enqueueAuthRefresh() {
        PeriodicWorkRequestBuilder<AuthRefreshWorker>(repeatInterval = 12, TimeUnit.HOURS,)
            .setConstraints(constraints.build())
            .addTag(AUTH_REFRESH_TAG)
            .build().apply {
                // KEEP leaves existing work under this name untouched, so calling again never
                // resets the schedule or applies a changed interval.
                workManager.enqueueUniquePeriodicWork(AUTH_UNIQUE_NAME, ExistingPeriodicWorkPolicy.KEEP, this)
            }

    }

    /**
     * Enqueue requests to framework to run the User Refresh worker 12 hourly whilst ensuring the device
     * has network connection.
     */
    fun enqueueUserRefresh() {
        PeriodicWorkRequestBuilder<UserRefreshWorker>(repeatInterval = 12, TimeUnit.HOURS,)
            .setConstraints(constraints.build())
            .addTag(USER_REFRESH_TAG)
            .build().apply {
                workManager.enqueueUniquePeriodicWork(USER_UNIQUE_NAME, ExistingPeriodicWorkPolicy.KEEP, this)
            }
    }

    /**
     * Enqueue requests to framework to run the Full Sync worker 6 hourly whilst ensuring the device
     * has network connection and is idle.
     */
    fun enqueueFullSync() {
        PeriodicWorkRequestBuilder<FullSyncWorker>(repeatInterval = 6, TimeUnit.HOURS,)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresDeviceIdle(true)
                    .build()
            )
            .addTag(FULL_SYNC_TAG)
            .build().apply {
                workManager.enqueueUniquePeriodicWork(FULL_SYNC_UNIQUE_NAME, ExistingPeriodicWorkPolicy.KEEP, this)
            }
    }
}
