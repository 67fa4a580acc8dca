/*
 * Immutable record of an event name and an optional extra string, stamped with its creation time
 * in milliseconds.
 */
package com.singular.sdk.internal;

public final class RawEvent {
    public final String name;
    public final String extra;
    public final long   timestamp;

    public RawEvent(String name, String extra) {
        // This removes the two-character text backslash-n, not real newline characters. A null
        // name throws NullPointerException.
        this.name      = name.replace("\\n", "");
        // A null or empty extra is stored as null.
        this.extra     = !Utils.isNullOrEmpty(extra) ? extra.replace("\\n", "") : null;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        return "RawEvent{" +
                "name='"      + name      + "'" +
                ", extra='"   + extra     + "'" +
                ", timestamp="+ timestamp + "}";
    }

}
