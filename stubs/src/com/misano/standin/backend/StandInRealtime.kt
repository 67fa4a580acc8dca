/*
 * Serves the back-end stand-in (stubs/backend/server.py), not outside code: Amplify API's realtime
 * (subscription) websocket builds its address from the GraphQL endpoint as wss://<host>/graphql/realtime,
 * dropping the endpoint's scheme and port, which reaches no stand-in on this machine. AmplifyInitializer
 * gives this configurator to the API's websocket client under the stand-in setting (epsy.auth.standin):
 * its interceptor sends that request to the scheme, host and port of the config setting
 * (epsy.config.url / EPSY_CONFIG_URL), the stand-in that answers the GraphQL endpoint, keeping the path
 * and query. Without the config setting the request goes out unchanged.
 */
package com.misano.standin.backend

import com.amplifyframework.api.aws.OkHttpConfigurator
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class StandInRealtime : OkHttpConfigurator {
    override fun applyConfiguration(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            val request = chain.request()
            val standIn = (System.getProperty("epsy.config.url") ?: System.getenv("EPSY_CONFIG_URL"))?.toHttpUrlOrNull()
            if (standIn == null || !request.url.encodedPath.endsWith("/realtime")) return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
