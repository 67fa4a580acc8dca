/*
 * Implements AuthTokenStore on top of sessionSource and authDataSource, gating most calls on the
 * configuration state held by configProvider. Most suspend operations first call ensureConfig,
 * which fails fast on an Error state, then run the real work in a coroutine launched on the
 * injected scope and resume the caller with its Result. ensureAmplifyInit and awaitAmplifyInit are
 * callback-style entry points that wait until configuration reaches Found or Error. checkEmail and
 * logout skip the configuration check, and logout starts device-token unregistration without
 * waiting for it.
 */
package com.misano.epsy.infrastructure.auth

import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.devices.DevicesRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.auth.model.CreateAccountRequest
import app.auth.model.CreateAccountResponse

class AuthProxyBinder(
    private val configProvider: AmplifyConfigProvider,
    private val coroutineScope: CoroutineScope,
    private val sessionSource: AmplifyAuthImpl,
    private val authDataSource: AuthRepository,
    private val deviceDataSource: DevicesRepository,
) : AuthTokenStore {

    override suspend fun resetPassword(email: String): Result<AuthNextResetPasswordStep> {
        // The return inside onFailure leaves resetPassword early with the configuration error, so
        // sessionSource is never called.
        ensureConfig().onFailure { return Result.failure(it) }
        // The work runs in coroutineScope, not the caller's context, and suspendCoroutine is not
        // cancellable, so the caller stays suspended until that job resumes it.
        return suspendCoroutine { cont ->
            coroutineScope.launch {
                cont.resume(sessionSource.resetPassword(email))
            }
        }
    }

    fun ensureAmplifyInit(
        email: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        coroutineScope.launch {
            // first() reads only the current state; when it is already Found, no remote fetch is
            // made.
            if (configProvider.configState.first() == AmplifyConfig.Found) {
                onSuccess()
            } else {
                configProvider.fetchRemote(email.lowercase())
                // This waits for the first Found or Error state, calls one callback and then stops.
                configProvider.configState
                    .filter { it == AmplifyConfig.Found || it is AmplifyConfig.Error }
                    .distinctUntilChanged()
                    .first().let {
                        // The else branch only makes the when exhaustive; the filter lets just
                        // Found and Error through.
                        when (it) {
                            AmplifyConfig.Found -> onSuccess()
                            is AmplifyConfig.Error -> onError(AmplifyException(it.errorMsg ?: "Amplify configuration failed", ""))
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Unlike ensureAmplifyInit this triggers no fetch, so it completes only when something else
     * moves configState to Found or Error.
     */
    fun awaitAmplifyInit(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        coroutineScope.launch {
            // Waits for the first Found or Error state, calls one callback and then stops.
            configProvider.configState
                .filter { it == AmplifyConfig.Found || it is AmplifyConfig.Error }
                .take(1)
                .collect {
                when (it) {
                    AmplifyConfig.Found -> onSuccess()
                    is AmplifyConfig.Error -> onError(AmplifyException(it.errorMsg ?: "Amplify configuration failed", ""))
                    else -> Unit
                }
            }
        }
    }

    // Fails when the Amplify configuration could not be loaded.
    override suspend fun ensureConfig(): Result<Unit> {
        // Only an Error state fails; every other state counts as success, so a configuration that
        // is not yet Found does not block the call.
        val state = configProvider.configState.first()
        return if (state is AmplifyConfig.Error) Result.failure(AmplifyException(state.errorMsg ?: "Amplify configuration failed", "")) else Result.success(Unit)
    }

    override suspend fun fetchAuthSession(forceRefresh: Boolean): Result<Unit> {
        ensureConfig().onFailure { return Result.failure(it) }
        // If the caller is cancelled, the launched job still runs and its later resume is ignored
        // by the cancelled continuation.
        return suspendCancellableCoroutine { continuation ->
            coroutineScope.launch {
                continuation.resume(authDataSource.fetchAuthSession(forceRefresh))
            }
        }
    }

    override suspend fun refreshUser(): Result<Unit> {
        ensureConfig().onFailure { return Result.failure(it) }
        return suspendCancellableCoroutine { continuation ->
            coroutineScope.launch {
                val result = sessionSource.refreshUser()
                // A failed refresh is replaced by a generic AmplifyException, so the original
                // cause does not reach the caller.
                if (result.isSuccess) {
                    continuation.resume(result)
                } else {
                    continuation.resume(Result.failure(AmplifyException("Error refreshing user", "")))
                }
            }
        }
    }

    /**
     * Unlike the other calls, this makes no configuration check. A check that throws answers as
     * an unsuccessful one.
     */
    suspend fun checkEmail(email: String): CheckEmailResponse = suspendCoroutine { cont ->
        coroutineScope.launch {
            cont.resume(runCatching { sessionSource.networkService.checkEmail(email) }.getOrElse { CheckEmailResponse(false) })
        }
    }

    override suspend fun createAccount(request: CreateAccountRequest): Result<CreateAccountResponse> {
        ensureConfig().onFailure { return Result.failure(it) }
        return suspendCoroutine { continuation ->
            coroutineScope.launch {
                // getConfig() is read when the launched job runs, after ensureConfig has passed.
                continuation.resume(sessionSource.createAccount(request, configProvider.getConfig()))
            }
        }
    }

    override suspend fun login(
        email: String,
        password: String,
    ): Result<Unit> {
        ensureConfig().onFailure { return Result.failure(it) }
        return suspendCoroutine { cont ->
            coroutineScope.launch {
                cont.resume(sessionSource.login(email, password, configProvider.getConfig(), 1L))
            }
        }
    }

    override suspend fun logout(): Result<Unit> {
        // Unregistration is launched and not awaited, so its outcome and failures never affect the
        // Result returned here.
        coroutineScope.launch {
            deviceDataSource.unregisterDeviceToken()
        }
        // There is no ensureConfig check here, so logout is attempted even when configuration
        // failed.
        return sessionSource.logout(configProvider.getConfig(), 1)
    }
}
