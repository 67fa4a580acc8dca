/*
 * Event singleton. Equality is by type, so every SwitchUserPressed matches any other, and the
 * fixed hashCode stays consistent with that.
 */
package com.misano.feature.profile.connections;

public final class SwitchUserPressed implements ConnectionsEvent {
    public static final SwitchUserPressed instance = new SwitchUserPressed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SwitchUserPressed;
    }

    @Override
    public final int hashCode() {
        return -121274470;
    }

    @Override
    public final String toString() {
        return "SwitchUserPressed";
    }
}
