package com.misano.epsy.network;

<<<<<<< HEAD:pending/src/main/java/com/misano/epsy/network/CustomerIOApi.java
import retrofit2.http.Body;
import retrofit2.http.POST;

=======
>>>>>>> part/createacct:src/main/java/com/misano/epsy/network/CustomerIOApi.java
import com.misano.epsy.network.outbound.CustomerIOPushOpened;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerIOApi {
    /**
     * The path has no leading slash, so it resolves under the base URL set in CustomerIOClient.
     */
    @POST("push/events")
<<<<<<< HEAD:pending/src/main/java/com/misano/epsy/network/CustomerIOApi.java
    retrofit2.Call<ResponseBody> trackPushEvent(@Body CustomerIOPushOpened options);
=======
    Call<ResponseBody> trackPushEvent(@Body CustomerIOPushOpened options);
>>>>>>> part/createacct:src/main/java/com/misano/epsy/network/CustomerIOApi.java
}
