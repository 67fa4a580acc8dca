/*
 * Builds the request body for a push event marked opened.
 */
package com.misano.epsy.network.outbound;

public class CustomerIOPushOpened {
    final String delivery_id;
    final String event;
    final String device_id;
    final long timestamp;
    public CustomerIOPushOpened(String token, String deviceID) {
        delivery_id = token;
        event = "opened";
        device_id = deviceID;
        // Integer division truncates milliseconds to whole seconds, so 12999 becomes 12.
        timestamp = System.currentTimeMillis() / 1000L;
    }
}
