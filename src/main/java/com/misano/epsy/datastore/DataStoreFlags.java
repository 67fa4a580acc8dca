/*
 * Holds one flag, enabled, which the only constructor sets to false.
 */
package com.misano.epsy.datastore;

public final class DataStoreFlags {
    public static final DataStoreFlags DEFAULT = new DataStoreFlags();
    public final boolean enabled;

    public DataStoreFlags() {
        enabled = false;
    }
}
