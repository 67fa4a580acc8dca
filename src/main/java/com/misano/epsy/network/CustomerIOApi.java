/*
 * Declares one Retrofit call that POSTs a push-opened event as the request body to push/events,
 * relative to the base URL.
 */
package com.misano.epsy.network;

import com.misano.epsy.network.outbound.CustomerIOPushOpened;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerIOApi {
    @POST("push/events")
    Call<ResponseBody> trackPushEvent(@Body CustomerIOPushOpened options);
}
