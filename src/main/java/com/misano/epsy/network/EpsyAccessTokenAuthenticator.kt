package com.misano.epsy.network

import com.misano.library.datasource.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Authenticator that handles 401 responses by refreshing the access token.
 */
class EpsyAccessTokenAuthenticator : Authenticator, KoinComponent {

    /**
     * Index 0 resolves AuthRepository, which the casts below depend on; SYNCHRONIZED makes
     * concurrent authenticate calls resolve it once.
     */
    val authRepository: Lazy<Any?> = inject<AuthRepository>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.header("Authorization") == null) {
            return null // The request was not authenticated, nothing to refresh.
        }

        // Counts this response plus every earlier one in the retry chain, so the first 401 gives
        // 1.
        var responseCount = 1
        var r = response
        while (r.priorResponse != null) {
            r = r.priorResponse!!
            responseCount++
        }

        // With a limit of 3, the fourth 401 in one chain stops retrying. Returning null makes
        // OkHttp hand that 401 to the caller.
        if (responseCount > MAX_FAILED_AUTH_ATTEMPTS) {
            Timber.i("Access token refreshed > 3 times: give up")
            return null // Give up, we tried more than 3 times to refresh.
        }

        // Check if another thread already refreshed the token since this request was sent
        val currentToken = response.request.header("Authorization")
        // Serialises refreshes. A thread that waited here sees the token another thread just
        // stored and reuses it instead of refreshing again.
        synchronized(this) {
            val latestToken = (authRepository.value as AuthRepository).getAccessToken()
            if (latestToken != null && latestToken != currentToken) {
                // token was refreshed on another thread so we just use that
                Timber.i("Access token refreshed in another thread: retry")
                // Retries the original request with only the Authorization header replaced.
                return response.request.newBuilder()
                    .header("Authorization", latestToken)
                    .build()
            } else {
                // refresh token from original thread instead
                return runBlocking { refreshAccessToken(response) }
            }
        }
    }

    /**
     * Fetches a new session and retries the request with the new access token; a failed refresh
     * gives null, so OkHttp hands the 401 to the caller.
     */
    private suspend fun refreshAccessToken(response: Response): Request? {
        val repository = authRepository.value as AuthRepository
        return repository.fetchAuthSession(true).fold(
            onSuccess = {
                repository.getAccessToken()?.let { token ->
                    response.request.newBuilder()
                        .header("Authorization", token)
                        .build()
                }
            },
            onFailure = {
                Timber.w(it, "Access token refresh failed")
                null
            }
        )
    }

    companion object {
        private const val MAX_FAILED_AUTH_ATTEMPTS = 3
    }
}
