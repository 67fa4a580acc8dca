package interceptor

import com.google.gson.Gson
import com.misano.library.networking.NetworkConfiguration

/**
 * What a request built by hand (outside Retrofit) needs from the networking set-up: the REST API's
 * base URL ([endpoints]) and the JSON [serializer] of request bodies.
 */
class ApiInterceptorChain(
    networkConfiguration: NetworkConfiguration,
    val serializer: Gson,
) {
    val endpoints = Endpoints(networkConfiguration)

    class Endpoints(private val networkConfiguration: NetworkConfiguration) {
        /**
         * The REST (API v2) base URL of the current config, without its closing "/", read on each
         * call.
         */
        fun baseUrl(): String = networkConfiguration.apiV2BaseUrl.trimEnd('/')
    }
}
