/*
 * Stamps every outgoing request with the device time zone, locale, build flavour, app version and
 * platform before passing it down the OkHttp chain.
 */
package com.misano.library.networking

import com.misano.core.buildconfiguration.BuildConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import java.util.TimeZone

class EpsyHeaderInterceptor constructor (
    private val buildConfiguration: BuildConfiguration,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalRequestBuilder = originalRequest.newBuilder()

        // Both values are read on each call, so a device time zone or locale change applies from
        // the next request.
        val userTimeZone = TimeZone.getDefault().id
        val userLanguageTag = Locale.getDefault().toLanguageTag()

        // addHeader appends, so a same-named header already on the request is kept alongside; each
        // "-staging" is removed, e.g. "2.3.0-staging" goes out as "2.3.0".
        val newRequest = originalRequestBuilder.addHeader("X-Foxglove-User-Timezone", userTimeZone)
            .addHeader("X-Foxglove-User-Locale", userLanguageTag)
            .addHeader("X-Foxglove-App-Environment", buildConfiguration.flavour)
            .addHeader("X-Foxglove-App-Version", buildConfiguration.versionName.replace("-staging", ""))
            .addHeader("X-Foxglove-Platform", "Android")
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(newRequest)
    }
}
