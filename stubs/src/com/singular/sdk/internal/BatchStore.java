/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/** Events waiting to be sent in one batch. */
public final class BatchStore {
    private final List<String> events = new ArrayList<>();

    public synchronized void add(String event) {
        events.add(event);
    }

    public synchronized List<String> drain() {
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }
}
