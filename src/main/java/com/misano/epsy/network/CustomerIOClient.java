/*
 * Builds a Retrofit implementation of CustomerIOApi when constructed. The parts are a lenient Gson
 * converter, an OkHttp client with a custom interceptor followed by a silent logging interceptor
 * and 30-second read and connect timeouts, and the tracking base URL. Callers reach the calls
 * through the api field.
 */
package com.misano.epsy.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CustomerIOClient {
    public static CustomerIOClient instance;
    public final CustomerIOApi api;
    public CustomerIOClient() {
        GsonBuilder g = new GsonBuilder();
        // Lenient strictness relaxes Gson's JSON syntax checks instead of failing on non-standard
        // input.
        g.setStrictness(Strictness.LENIENT);

        Gson gson = g.create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE level keeps request and response headers and bodies out of the device log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added, so CustomerIOInterceptor
        // handles each request before the logging interceptor sees it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CustomerIOInterceptor())
                .addInterceptor(loggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://track.customer.io/");
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);

        this.api = builder.build().create(CustomerIOApi.class);
    }
}
