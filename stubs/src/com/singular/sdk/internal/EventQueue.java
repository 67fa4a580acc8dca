/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The events waiting to be sent. */
public final class EventQueue {
    private final ConcurrentLinkedQueue<ApiSubmitEvent> queue = new ConcurrentLinkedQueue<>();

    public void enqueue(ApiSubmitEvent event) {
        queue.add(event);
    }

    public ApiSubmitEvent poll() {
        return queue.poll();
    }

    public int size() {
        return queue.size();
    }
}
