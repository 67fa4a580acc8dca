/*
 * AuthProxy holds back each authentication call until the Amplify configuration is ready, then
 * runs it through AmplifyAuthImpl or AuthRepository. Each public suspend function suspends its
 * caller and hands success and error callbacks to one of two private helpers, which watch
 * amplifyConfigProvider.configState from a coroutine on the shared IO scope. The operation itself
 * runs in another coroutine launched on that scope, which resumes the caller. Login, email check,
 * password reset and account creation use ensureAmplifyInit, which can start a remote fetch keyed
 * by email. Refresh and session calls use awaitAmplifyInit, which only waits, and logout skips the
 * wait.
 */
package com.misano.epsy.infrastructure.auth

import app.auth.model.CreateAccountRequest
import app.auth.model.CreateAccountResponse
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.network.EpsyApiImpl
import com.misano.library.datasource.auth.AuthRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

class AuthProxy(
    private val amplifyConfigProvider: AmplifyConfigProvider,
    private val coroutineScope: AppIoCoroutineScope,
    private val amplifyAuthImpl: AmplifyAuthImpl,
    private val authRepository: AuthRepository
) {
    /**
     * Waits for an existing config without fetching one. Only the error path checks isActive
     * before resuming, so a caller cancelled while waiting on a config error is not resumed.
     */
    suspend fun refreshUser(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        awaitAmplifyInit(
            onSuccess = {
                coroutineScope.launch {
                    val refreshResult = amplifyAuthImpl.refreshUser()
                    if (refreshResult.isSuccess) {
                        continuation.resume(refreshResult)
                    } else {
                        // Any refresh failure is replaced by a generic AmplifyException, so the
                        // caller never sees the original cause.
                        continuation.resume(Result.failure(AmplifyException("Error refreshing user", "")))
                    }
                }
            },
            onError = {errorMsg ->  if(continuation.isActive) continuation.resume(Result.failure(AmplifyException(errorMsg ?: "Error refreshing user", "")))}
        )
    }

    /**
     * Once the config is ready, the repository's result is passed through unchanged, and
     * forceRefresh is forwarded as given.
     */
    suspend fun fetchAuthSession(forceRefresh: Boolean = false): Result<Unit> = suspendCancellableCoroutine { continuation ->
        awaitAmplifyInit(
            onSuccess = {
                coroutineScope.launch {
                    continuation.resume(authRepository.fetchAuthSession(forceRefresh))
                }
            },
            onError = {errorMsg ->  if(continuation.isActive) continuation.resume(Result.failure(AmplifyException(errorMsg ?: "Error refreshing auth", "")))}
        )
    }

    /**
     * suspendCoroutine is not cancellable, so the caller stays suspended until the config wait
     * ends in Found or Error.
     */
    suspend fun login(email: String, password: String): Result<Unit> {
        return suspendCoroutine { continuation ->
            ensureAmplifyInit(
                email = email,
                onSuccess = {
                    coroutineScope.launch {
                        // The config is read again after the wait, so login uses the config that
                        // ensureAmplifyInit just found or fetched.
                        val config = amplifyConfigProvider.getConfig()
                        continuation.resume(amplifyAuthImpl.login(email, password, config))
                    }
                },
                onError = {errorMsg -> continuation.resume(Result.failure(AmplifyException(errorMsg ?: "amplify not initialised", "")))}
            )
        }
    }

    /**
     * Neither waits for nor fetches a config. The push token is unregistered before the session is
     * ended.
     */
    suspend fun logout(): Result<Unit> {
        EpsyApiImpl.instance.unregisterPushToken()
        return amplifyAuthImpl.logout(amplifyConfigProvider.getConfig(), 1)
    }

    suspend fun checkEmail(email: String) : CheckEmailResponse {
        return suspendCoroutine { continuation ->
            ensureAmplifyInit(
                email = email,
                onSuccess = {
                    coroutineScope.launch {
                        // A network exception and a config error both produce
                        // CheckEmailResponse(false), so callers cannot tell a negative answer from
                        // a failed check.
                        continuation.resume(runCatching { amplifyAuthImpl.networkService.checkEmail(email) }.getOrElse { CheckEmailResponse(false) })
                    }
                },
                onError = {errorMsg -> continuation.resume(CheckEmailResponse(false))}
            )
        }
    }

    suspend fun resetPassword(email: String) : Result<AuthNextResetPasswordStep> {
        return suspendCoroutine { continuation ->
            ensureAmplifyInit(
                email = email,
                onSuccess = {
                    coroutineScope.launch {
                        // On success the result carries the next reset step that Amplify returns.
                        continuation.resume(amplifyAuthImpl.resetPassword(email))
                    }
                },
                onError = {errorMsg -> continuation.resume(Result.failure(AmplifyException(errorMsg ?: "Amplify not initialised", "")))}
            )
        }
    }

    suspend fun createAccount(createAccountRequest: CreateAccountRequest) : Result<CreateAccountResponse> {
        return suspendCoroutine { continuation ->
            ensureAmplifyInit(
                email = createAccountRequest.email,
                onSuccess = {
                    coroutineScope.launch {
                        val config = amplifyConfigProvider.getConfig()
                        continuation.resume(amplifyAuthImpl.createAccount(createAccountRequest, config))
                    }
                },
                onError = {errorMsg -> continuation.resume(Result.failure(AmplifyException(errorMsg ?: "Amplify not initialised", "")))}
            )
        }
    }

    /**
     * Uses the current config if one is found, otherwise fetches it for the given email
     * and waits for the first found or error state.
     */
    private fun ensureAmplifyInit(
        email: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        coroutineScope.launch {

            // first() reads only the current state. A config already Found skips the remote fetch,
            // while Loading, Fetch or an earlier Error triggers a new fetch.
            if (amplifyConfigProvider.configState.first() == AmplifyConfig.Found) {
                onSuccess()
                return@launch
            }

            val lowercaseEmail = email.lowercase()
            amplifyConfigProvider.fetchRemote(lowercaseEmail)
            // take(1) stops collecting after the first Found or Error, so exactly one callback
            // runs per call.
            amplifyConfigProvider.configState
                .filter { it is AmplifyConfig.Error || it is AmplifyConfig.Found }
                .take(1)
                .collect { config ->
                    when (config) {
                        is AmplifyConfig.Error -> onError(config.errorMsg)
                        AmplifyConfig.Found -> onSuccess()
                        else -> {}
                    }
                }
        }
    }

    /**
     * Never starts a fetch itself, so it stays suspended until another caller moves configState to
     * Found or Error.
     */
    private fun awaitAmplifyInit(
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        coroutineScope.launch {
            amplifyConfigProvider.configState
                .filter { it is AmplifyConfig.Error || it is AmplifyConfig.Found }
                .take(1)
                .collect { config ->
                    when (config) {
                        is AmplifyConfig.Error -> onError(config.errorMsg)
                        // The filter above removes Fetch and Loading, so these branches are never
                        // reached.
                        AmplifyConfig.Fetch -> {}
                        AmplifyConfig.Found -> onSuccess()
                        AmplifyConfig.Loading -> {}
                    }
                }
        }
    }
}
