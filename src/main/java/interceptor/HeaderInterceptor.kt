/*
 * Adds five headers to each outgoing request before passing it down the chain: the device timezone
 * ID, the locale language tag, a fixed environment, the app version and the platform.
 */
package interceptor

import com.misano.core.buildconfiguration.BuildConfiguration
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val buildConfiguration: BuildConfiguration) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = with(chain.request().newBuilder()) {
            addHeader("X-Foxglove-User-Timezone", TimeZone.getDefault().id)
            addHeader("X-Foxglove-User-Locale", Locale.getDefault().toLanguageTag())
            addHeader("X-Foxglove-App-Environment", "productionExternal")
            addHeader("X-Foxglove-App-Version", "2.66.0".replace("-staging", ""))
            addHeader("X-Foxglove-Platform", "Android")
        }
        // Method and body are copied from the original request, so only the headers change;
        // addHeader appends, so a header already present is kept alongside the new value.
        return chain.proceed(
            builder.method(chain.request().method, chain.request().body).build(),
        )
    }
}
