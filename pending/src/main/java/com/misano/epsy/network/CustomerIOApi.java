package com.misano.epsy.network;

import Vd.o_2;

import com.misano.epsy.network.outbound.CustomerIOPushOpened;

import okhttp3.ResponseBody;

public interface CustomerIOApi {
    /**
     * The path has no leading slash, so it resolves under the base URL set in CustomerIOClient.
     */
    @o_2("push/events")
    retrofit2.d_2<ResponseBody> trackPushEvent(@Vd.a_2 CustomerIOPushOpened options);
}
