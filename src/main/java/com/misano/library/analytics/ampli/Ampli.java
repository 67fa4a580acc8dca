package com.misano.library.analytics.ampli;

import com.amplitude.core.Amplitude;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's Ampli wrapper: holds the Amplitude client once load has been given one. Until then
 * there is no client and nothing is sent.
 */
public final class Ampli {

    private volatile Amplitude client;

    public Amplitude getClient() {
        return client;
    }

    public boolean isReady() {
        return client != null;
    }

    /** Attaches the Amplitude client that events and identities go to. */
    public void load(Amplitude client) {
        this.client = client;
    }

    /**
     * Only one constant, PRODUCTION; it carries no separate string value.
     */
    public enum Environment {
        PRODUCTION;


        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
