/*
 * Wires the app's HTTP stack into Koin: a header interceptor and authenticator feed an OkHttp
 * client, and four qualified Retrofit instances use that client with one Gson converter and the
 * NetworkResponse call adapter. Interceptors, clients and Retrofit instances are factories, so
 * each lookup builds a new object; only the Gson instance and converter factory are singletons.
 */
package com.misano.library.networking

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkingLibraryModule = module {

    // Interceptors
    factory {
        EpsyHeaderInterceptor(
            buildConfiguration = get(),
        )
    }

    // OkHttp Client
    factory {
        // The header interceptor goes first, so the logging and Chucker interceptors added later
        // see its headers; OkHttp calls the authenticator when a response comes back 401.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(get<EpsyHeaderInterceptor>())
            .authenticator(get<Authenticator>())

        /**
         * Logging interceptor.
         * This will log the request + response.
         */
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies; only the Authorization header's value is
        // hidden.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")

        // Read and connect limits are 30 seconds; write and call timeouts keep OkHttp's defaults.
        builder.addInterceptor(loggingInterceptor)
            .addInterceptor(ChuckerInterceptor(get()))
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // Retrofit
    factory(qualifier(RetrofitInstanceOf.ApiV1)) {
        val networkConfiguration: NetworkConfiguration = get()
        // The converter get() resolves the Converter.Factory single below, while the client get()
        // builds a fresh OkHttpClient from the factory above.
        Retrofit.Builder()
            .baseUrl(networkConfiguration.apiV1BaseUrl)
            .addConverterFactory(get())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(get())
            .build()
    }

    // Identical to the ApiV1 instance except for the base URL.
    factory(qualifier(RetrofitInstanceOf.ApiV2)) {
        val networkConfiguration: NetworkConfiguration = get()
        Retrofit.Builder()
            .baseUrl(networkConfiguration.apiV2BaseUrl)
            .addConverterFactory(get())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(get())
            .build()
    }

    factory(qualifier(RetrofitInstanceOf.Lookup)) {
        val networkConfiguration: NetworkConfiguration = get()
        Retrofit.Builder()
            .baseUrl(networkConfiguration.lookupBaseUrl)
            .addConverterFactory(get())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(get())
            .build()
    }

    // The IAM instance for calls made before sign-in (the age check's sessions). Its request
    // signing client is not in the tree, so it goes out with the app's plain client.
    factory(qualifier(RetrofitInstanceOf.IAM)) {
        // Uses apiV2BaseUrl, so this instance differs from ApiV2 only by its qualifier.
        val networkConfiguration: NetworkConfiguration = get()
        Retrofit.Builder()
            .baseUrl(networkConfiguration.apiV2BaseUrl)
            .addConverterFactory(get())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(get())
            .build()
    }

    // Converter
    single {
        // Lenient parsing lets Gson accept loosely formed JSON such as unquoted names or
        // single-quoted strings.
        GsonBuilder().setLenient().create()
    }
    single<Converter.Factory> {
        GsonConverterFactory.create(get())
    }
}
