/*
 * A stateless singleton ViewEvent: equals is true for any ObservedViewEvent, hashCode is a fixed
 * constant and toString returns the simple class name, so all instances behave alike.
 */
package com.misano.feature.settings.deleteaccount.ui;

public final class ObservedViewEvent implements ViewEvent {
    public static final ObservedViewEvent INSTANCE = new ObservedViewEvent();

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObservedViewEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1966669395;
    }

    @Override
    public final String toString() {
        return "ObservedViewEvent";
    }
}
