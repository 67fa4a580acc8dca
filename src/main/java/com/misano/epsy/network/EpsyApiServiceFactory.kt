/*
 * Builds Retrofit service proxies for the lookup, current (V2) and legacy (V1) APIs, each from its
 * own Retrofit instance taken from Koin by qualifier. It also holds an OkHttp Authenticator that
 * reacts when the server challenges a request. The authenticator checks that the request carried
 * an Authorization header and that fewer than four responses are chained. Inside a lock it then
 * either refreshes the session or reuses a token that another thread already refreshed, and
 * returns a rebuilt request to retry or null to stop.
 */
package com.misano.epsy.network

import androidx.core.os.bundleOf
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.networking.RetrofitInstanceOf
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier
import retrofit2.Retrofit
import timber.log.Timber

class EpsyApiServiceFactory : KoinComponent {
    /**
     * These delegates are lazy, so each Retrofit instance is resolved from Koin only when its
     * create method is first called.
     */
    private val apiV1Retrofit by inject<Retrofit>(qualifier(RetrofitInstanceOf.ApiV1))
    private val apiV2Retrofit by inject<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2))
    private val apiLookupRetrofit by inject<Retrofit>(qualifier(RetrofitInstanceOf.Lookup))

    fun createLookupApiService(): EpsyLookupApiService {
        return apiLookupRetrofit.create(EpsyLookupApiService::class.java)
    }

    fun createApiService(): EpsyApiService {
        return apiV2Retrofit.create(EpsyApiService::class.java)
    }

    fun createLegacyApiService(): EpsyLegacyApiService {
        return apiV1Retrofit.create(EpsyLegacyApiService::class.java)
    }

    /**
     * Returning null makes OkHttp hand the failed response to the caller, while returning a
     * request makes it retry with that request.
     */
    class EpsyAccessTokenAuthenticator : Authenticator, KoinComponent {
        private val authProxy by inject<AuthProxy>()
        private val authRepository by inject<AuthRepository>()

        override fun authenticate(route: Route?, response: Response): Request? {
            // Because of this check, requests sent without a token are never retried, and the
            // token_expired event below counts only requests that carried one.
            if (!response.isRequestWithAccessToken) {
                // No header: give up.
                return null
            }

            AnalyticsController.instance.logEvent("debug.token_expired")

            // Example: the first challenge has a count of 1 and is retried, as are counts 2 and 3,
            // but a count of 4 stops here, so one request gets at most three retries.
            if (response.responseCount > 3) {
                // Too many attempts to refresh the access token: give up.
                Timber.i("Access token refreshed > 3 times: give up")
                return null
            }

            // Maybe another thread has already refreshed the tokens ?
            val accessToken = response.request.header("Authorization")
            // The token sent with this request is compared with the stored one inside the lock. A
            // different value means another thread refreshed since then, so no second refresh is made.
            synchronized(this) {
                // The lock is on this authenticator instance, so threads share it only when they
                // use the same instance, and the stored token is read again under that lock.
                val existingAccessToken = authRepository.getAccessToken()
                if (existingAccessToken == null || existingAccessToken == accessToken) {
                    // runBlocking holds the OkHttp thread until the refresh ends, because
                    // authenticate must return a result at once. Other challenged requests wait on
                    // the lock meanwhile.
                    runBlocking {
                        Timber.i("Authenticator is calling to refresh tokens")
                        val result = authProxy.fetchAuthSession()
                        // The refresh result is only logged. Whether to retry depends only on the
                        // token read from the repository afterwards.
                        if (result.isSuccess) {
                            Timber.i("Token refresh successful")
                            AnalyticsController.instance.logEvent(
                                "debug.token_refreshed",
                                bundleOf("success" to true)
                            )
                        }
                        if (result.exceptionOrNull() != null) {
                            Timber.i("Token refresh failed")
                            AnalyticsController.instance.logEvent(
                                "debug.token_refreshed",
                                bundleOf("success" to false)
                            )
                        }
                    }
                    // The token is read again even after a failed refresh. If one is still stored,
                    // the request is retried with it, and the count limit stops endless loops.
                    val refreshedAccessToken = authRepository.getAccessToken()
                    return refreshedAccessToken?.let {
                        response.request.newRequestWithAccessToken(it)
                    } ?: run {
                        Timber.w("Authenticator cannot retry the failed request due to null token")
                        null
                    }
                } else {
                    // Access token has already been refreshed: retry with the new token
                    Timber.i("Access token refreshed in another thread: retry")
                    // existingAccessToken cannot be null here, because a null token takes the
                    // refresh branch.
                    return response.request.newRequestWithAccessToken(existingAccessToken)
                }
            }
        }

        /**
         * This counts the response itself plus each priorResponse. Example: a response with no
         * prior gives 1, and the response to a second retry has two priors and gives 3.
         */
        private val Response.responseCount: Int
            get() {
                var result = 1
                var thisResponse = this
                while (thisResponse.priorResponse != null) {
                    result++
                    thisResponse = thisResponse.priorResponse!!
                }
                return result
            }

        private val Response.isRequestWithAccessToken: Boolean
            get() {
                val header = request.header("Authorization")
                return header != null
            }

        private fun Request.newRequestWithAccessToken(accessToken: String): Request {
            // header() replaces any existing Authorization value instead of adding a second one,
            // and it sets the token exactly as passed in.
            return newBuilder().header("Authorization", accessToken).build()
        }
    }
}
