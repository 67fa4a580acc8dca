package com.misano.epsy.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the Customer IO tracking calls to the endpoint named by the setting "epsy.customerio.url"
 * (system property) or EPSY_CUSTOMERIO_URL (environment): scheme, host and port of each request are
 * taken from it, path and query stay as CustomerIOClient's service built them. With no endpoint set
 * the call fails with an IOException, which reaches the caller's onFailure.
 */
public final class CustomerIOInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String setting = System.getProperty("epsy.customerio.url");
        if (setting == null) {
            setting = System.getenv("EPSY_CUSTOMERIO_URL");
        }
        HttpUrl endpoint = setting == null ? null : HttpUrl.parse(setting);
        if (endpoint == null) {
            throw new IOException("No Customer IO endpoint set (epsy.customerio.url)");
        }
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .scheme(endpoint.scheme())
                .host(endpoint.host())
                .port(endpoint.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
