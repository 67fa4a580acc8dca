/*
 * Runs a WorkManager job that waits for the Amplify configuration to settle, then waits for
 * syncing to go idle, and only then refreshes the medication reminder alarms. Work runs on
 * Dispatchers.IO. Its three dependencies are injected lazily through Koin. With no usable config
 * the job succeeds without scheduling. A sync that does not go idle within the timeout leads to a
 * retry, and the job fails only after repeated attempts.
 */
package com.misano.epsy.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.medreminders.MedRemindersListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import timber.log.Timber

class FullSyncWorker(appContext: Context, workerParams: WorkerParameters) : 
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Only readOnlySyncState is read from this view model, and that happens only in awaitSynced.
     */
    private val syncViewModel: RestrictedMainViewModel by inject()
    private val amplifyConfigProvider: AmplifyConfigProvider by inject()
    private val medReminderScheduler: MedRemindersListener by inject()

    override suspend fun doWork(): Result {
        Timber.d("FullSyncWorker: Start")
        return withContext(Dispatchers.IO) {
            // Step 1: Prerequisite Amplify state
            val amplifyFound = awaitAmplifyReady()

            if (!amplifyFound) {
                Timber.d("FullSyncWorker: No amplify config found, not attempting med reminder scheduling")
                // Returning success rather than retry means WorkManager will not rerun the job
                // when the config is an error or a fetch state.
                Result.success()
            } else {

                // Step 2: Await full sync completion
                val syncSuccessful = awaitSynced()

                if (syncSuccessful) {
                    // Step 3: Schedule med reminders
                    Timber.d("FullSyncWorker: Sync has been successful, scheduling med reminders")
                    medReminderScheduler.refreshReminderAlarms(false)
                    Result.success()
                } else {
                    // runAttemptCount starts at 0, so attempts 0, 1 and 2 return retry and the
                    // fourth run (count 3) returns failure.
                    if (runAttemptCount < 3) {
                        Timber.e("FullSyncWorker: Sync failure $runAttemptCount, retrying")
                        Result.retry()
                    } else {
                        Timber.e("FullSyncWorker: Sync has failed max times")
                        Result.failure()
                    }
                }
            }
        }
    }

    private suspend fun awaitAmplifyReady(): Boolean {
        Timber.d("FullSyncWorker: Waiting on Amplify to be ready")
        // first suspends until the flow emits a value other than Loading and returns that value.
        val config = amplifyConfigProvider.configState.first {
            Timber.d("FullSyncWorker: AmplifyConfig is currently - $it")
            it !is AmplifyConfig.Loading
        }

        return when (config) {
            is AmplifyConfig.Error, AmplifyConfig.Fetch -> false
            AmplifyConfig.Found -> true
            // The predicate above already filters out Loading, so first cannot return it here.
            AmplifyConfig.Loading -> throw IllegalStateException("We should never get loading at this point")
        }
    }

    private suspend fun awaitSynced(): Boolean {
        Timber.d("FullSyncWorker: Waiting on sync status to be complete")
        // Wait before observing the sync state
        delay(TimeUnit.SECONDS.toMillis(20))

        // The result is null if no idle state appears within 5 minutes, so the whole wait can last
        // about 5 minutes 20 seconds.
        val timedoutResult = withTimeoutOrNull(TimeUnit.MINUTES.toMillis(5)) {
            syncViewModel.readOnlySyncState.first {
                Timber.d("FullSyncWorker: Sync state is currently - $it")
                // Both flags must compare equal to false, so sync counts as idle only when neither
                // kind of sync is running.
                it.fullSyncInProgress == false && it.syncInProgress == false
            }
        }

        return if (timedoutResult == null) {
            Timber.e("FullSyncWorker: Timeout occurred on sync state")
            false
        } else {
            Timber.d("FullSyncWorker: Sync state completed")
            true
        }
    }
}
