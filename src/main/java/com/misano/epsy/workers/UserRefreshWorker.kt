/*
 * Refreshes the user through AuthTokenStore in the background, but only after the Amplify
 * configuration has settled. doWork first waits on the config flow and ends with success, without
 * refreshing, when no usable config was found. Otherwise it maps the refresh result to success,
 * retry or failure by attempt count.
 */
package com.misano.epsy.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.datasource.auth.AuthTokenStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class UserRefreshWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Both dependencies are resolved from Koin by the inject delegate on first access.
     */
    private val amplifyConfigProvider: AmplifyConfigProvider by inject()
    private val authRepository: AuthTokenStore by inject()

    override suspend fun doWork(): Result {
        Timber.d("UserRefreshWorker: Start")
        // Dispatchers.IO runs both the config wait and the refresh off the main thread.
        return withContext(Dispatchers.IO) {
            // A Fetch or Error config ends the work as success, so WorkManager schedules no retry
            // for it.
            if (!awaitAmplifyReady()) {
                Timber.d("UserRefreshWorker: No amplify config found, not attempting refresh")
                return@withContext Result.success()
            }

            authRepository.refreshUser().run {
                when {
                    isSuccess -> {
                        Timber.d("UserRefreshWorker: Refresh has been successful")
                        Result.success()
                    }
                    // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and the
                    // fourth run (count 3) returns failure.
                    runAttemptCount < 3 -> {
                        Timber.d("UserRefreshWorker: Refresh failure $runAttemptCount, retrying")
                        Result.retry()
                    }
                    else -> {
                        Timber.d("UserRefreshWorker: Refresh has failed max times")
                        Result.failure()
                    }
                }
            }
        }
    }

    /**
     * Suspends until the config flow emits a value that is not Loading, then returns true only for
     * Found.
     */
    private suspend fun awaitAmplifyReady(): Boolean =
            amplifyConfigProvider.configState
                    .first {
                        Timber.d("UserRefreshWorker: AmplifyConfig is currently - $it")
                        it !is AmplifyConfig.Loading
                    }
                    .run {
                        when (this) {
                            AmplifyConfig.Found -> true
                            AmplifyConfig.Fetch -> false
                            is AmplifyConfig.Error -> false
                            // The first call above skips Loading values, so this branch only
                            // completes the when.
                            AmplifyConfig.Loading -> throw IllegalStateException("We should never get loading at this point")
                        }
                    }
}
