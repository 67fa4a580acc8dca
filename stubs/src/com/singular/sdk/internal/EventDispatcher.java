/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import java.io.IOException;

/** Sends events; an ad monetisation event is sent at once instead of through the queue. */
public class EventDispatcher {
    public static void dispatchAdmonEvent(EventDispatcher owner, ApiSubmitEvent event) throws IOException {
        if (!event.makeRequest(SdkState.instance)) {
            throw new IOException("admon event not sent: " + event.name);
        }
    }
}
