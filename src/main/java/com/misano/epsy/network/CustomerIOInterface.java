package com.misano.epsy.network;

import android.content.Context;

import com.misano.epsy.network.outbound.CustomerIOPushOpened;

/**
 * The Customer IO interface allows programmer to edit the network implementation of Customer IO without
 * having to directly update code.
 */
public interface CustomerIOInterface {

    /**
     * Reports that a push notification was opened, with the Context passed alongside the payload.
     */
    void trackPushOpened(Context context, CustomerIOPushOpened entry);

}
