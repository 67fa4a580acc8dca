package com.misano.epsy.infrastructure.auth

import com.amplifyframework.auth.AuthException
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.devices.DevicesRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.auth.model.CreateAccountRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class AuthProxyBinder(
    private val configProvider: AmplifyConfigProvider,
    private val coroutineScope: DefaultCoroutineScope,
    private val sessionSource: SessionDataSource,
    private val authDataSource: AuthRepository,
    private val deviceDataSource: DevicesRepository
) : AuthTokenStore {

    // Waits until Amplify is configured for the given user, reporting only the Found and Error states.
    fun ensureAmplifyInit(username: String, onFound: () -> Unit, onError: (String) -> Unit) {
        // Collection runs in coroutineScope and this returns at once, so results arrive only
        // through the callbacks.
        coroutineScope.launch {
            configProvider.observeAmplifyConfigState(username)
                .collect(AmplifyConfigFilter(AmplifyFoundCollector(onFound, onError)))
        }
    }

    /**
     * Collects the shared config state without a username, unlike ensureAmplifyInit, which
     * observes state for a given user.
     */
    private fun awaitAmplifyInit(onFound: () -> Unit, onError: (String) -> Unit) {
        coroutineScope.launch {
            configProvider.amplifyConfigState.collect(AmplifyConfigCollector(onFound, onError))
        }
    }

    /**
     * Suspends until a Found state is seen. A config Error is thrown as AuthException, not
     * returned as a failed Result.
     */
    override suspend fun ensureConfig(): Result<Unit> = suspendCoroutine { continuation ->
        ensureAmplifyInit(
            username = "",
            onFound = { continuation.resume(Result.success(Unit)) },
            onError = {
                continuation.resumeWithException(AuthException(it, ""))
            }
        )
    }

    /**
     * Both a config Error and a null session become a failed Result rather than a thrown
     * exception. The session fetch starts only after Found.
     */
    override suspend fun fetchAuthSession(forceRefresh: Boolean): Result<AuthSessionResult> =
        suspendCancellableCoroutine { continuation ->
            awaitAmplifyInit(
                onFound = {
                    sessionSource.fetchAuthSession(object : Consumer<AuthSessionResult> {
                        override fun accept(value: AuthSessionResult?) {
                            val result = if(value != null) {
                                Result.success(value)
                            } else {
                                Result.failure(AuthException("Unknown fetch", ""))
                            }
                            continuation.resume(result)
                        }
                    }, forceRefresh)
                },
                onError = {
                    continuation.resume(Result.failure(AuthException(it, "")))
                }
            )
        }

    /**
     * A config error is replaced by a fixed message, so the original errorMsg does not reach the
     * caller.
     */
    override suspend fun createAccount(params: CreateAccountRequest) = suspendCoroutine { continuation ->
        ensureAmplifyInit(
            username = params.email,
            onFound = {
                authDataSource.createAccount(params, resultOnSuccess = {
                    continuation.resume(it)
                }, resultOnError = {
                    continuation.resumeWithException(it)
                })
            },
            onError = {
                val exception = AuthException("Could create account", "")
                continuation.resumeWithException(exception)
            }
        )
    }

    /**
     * Configures for this username before logging in. Errors from login are thrown rather than
     * wrapped in the returned Result.
     */
    override suspend fun login(username: String, password: String): Result<Unit> = suspendCoroutine { continuation ->
        ensureAmplifyInit(
            username = username,
            onFound = {
                authDataSource.login(username, password, onSuccess = {
                    continuation.resume(it)
                }, onError = {
                    continuation.resumeWithException(it)
                })
            },
            onError = {
                val exception = AuthException("Cant perform login action", "")
                continuation.resumeWithException(exception)
            }
        )
    }

    /**
     * Device cleanup is launched and not awaited, so the returned result does not depend on it.
     */
    override suspend fun logout(): Result<Unit> {
        coroutineScope.launch {
            deviceDataSource.clear()
        }
        return sessionSource.logout(configProvider.config, 1)
    }

    /**
     * Only an explicit true counts as success. False and null both give a failed Result.
     */
    override suspend fun refreshUser(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        awaitAmplifyInit(
            onFound = {
                sessionSource.accountExists(object : Consumer<Boolean> {
                    override fun accept(value: Boolean?) {
                        val result = if(value == true) {
                            Result.success(Unit)
                        } else {
                            Result.failure(AuthException("Bad user object", ""))
                        }
                        continuation.resume(result)
                    }
                })
            },
            onError = {
                continuation.resume(Result.failure(AuthException(it, "")))
            }
        )
    }

    /**
     * Any reset callback success reports Result.success(Unit). Reset errors are thrown rather than
     * returned.
     */
    override suspend fun resetPassword(username: String) : Result<Unit> = suspendCoroutine { continuation ->
        ensureAmplifyInit(
            username = username,
            onFound = {
                authDataSource.resetPassword(username, onSuccess = {
                    continuation.resume(Result.success(Unit))
                }, onError = {
                    continuation.resumeWithException(it)
                })
            },
            onError = {
                val exception = AuthException("Cant perform reset password", "")
                continuation.resumeWithException(exception)
            }
        )
    }
}
