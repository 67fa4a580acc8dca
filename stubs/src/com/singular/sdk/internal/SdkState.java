/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's process-wide state: its event queue and the global properties sent with requests. */
public final class SdkState {
    public static final SdkState instance = new SdkState();

    public final EventQueue eventQueue = new EventQueue();
    public final Map<String, String> globalProperties = new ConcurrentHashMap<>();

    private SdkState() {
    }
}
