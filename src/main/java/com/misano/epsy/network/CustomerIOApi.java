package com.misano.epsy.network;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.misano.epsy.network.outbound.CustomerIOPushOpened;

import okhttp3.ResponseBody;

public interface CustomerIOApi {
    /**
     * The path has no leading slash, so it resolves under the base URL set in CustomerIOClient.
     */
    @POST("push/events")
    retrofit2.Call<ResponseBody> trackPushEvent(@Body CustomerIOPushOpened options);
}
