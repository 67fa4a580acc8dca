/*
 * Refreshes the signed-in auth session as a background WorkManager job, running its work on the IO
 * dispatcher. It first waits on the config provider's state flow until the state leaves Loading,
 * and ends with success, without refreshing, when no config was found. Otherwise it fetches the
 * session through the token store, ending with success, a retry or a failure.
 */
package com.misano.epsy.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.library.datasource.auth.AuthTokenStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import timber.log.Timber

class AuthRefreshWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Both dependencies are resolved from Koin on first use rather than at construction, and
     * SYNCHRONIZED makes that resolution happen once even if threads race.
     */
    private val amplifyConfigProvider: AmplifyConfigProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AmplifyConfigProvider>()
    }
    private val authRepository: AuthTokenStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthTokenStore>()
    }

    // Waits until the config is no longer loading; true only when a config was found.
    private suspend fun awaitAmplifyReady(): Boolean {
        // first suspends until a non-Loading state arrives; every emission, Loading included, is
        // logged.
        return amplifyConfigProvider.configState.first {
            Timber.d("AuthRefreshWorker: AmplifyConfig is currently - $it")
            it !is AmplifyConfig.Loading
        }.let { amplifyConfig ->
            when (amplifyConfig) {
                is AmplifyConfig.Error,
                AmplifyConfig.Fetch -> {
                    false
                }

                AmplifyConfig.Found -> {
                    true
                }

                // Unreachable because the first filter rejects Loading, but the when must still
                // cover it.
                AmplifyConfig.Loading -> {
                    throw IllegalStateException("We should never get loading at this point")
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        Timber.d("AuthRefreshWorker: Start")
        return withContext(Dispatchers.IO) {
            if (!awaitAmplifyReady()) {
                Timber.d("AuthRefreshWorker: No amplify config found, not attempting refresh")
                return@withContext Result.success()
            }

            (authRepository as AuthProxyBinder).fetchAuthSession(false).let { session ->
                when {
                    session.isSuccess -> {
                        Timber.d("AuthRefreshWorker: Refresh has been successful")
                        Result.success()
                    }
                    // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and run 3 fails,
                    // giving at most four attempts.
                    runAttemptCount < 3 -> {
                        Timber.d("AuthRefreshWorker: Refresh failure $runAttemptCount, retrying")
                        Result.retry()
                    }
                    else -> {
                        Timber.d("AuthRefreshWorker: Refresh has failed max times")
                        Result.failure()
                    }
                }
            }
        }
    }
}
