/*
 * Stateless event with a shared instance. Every ObservedViewEvent equals every other, hashes to
 * the same constant and prints as its class name. A newly constructed one therefore behaves
 * exactly like instance.
 */
package com.misano.feature.medication.medication;

public final class ObservedViewEvent implements MedicationEvent2 {
    public static final ObservedViewEvent instance = new ObservedViewEvent();


    public ObservedViewEvent() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ObservedViewEvent;
    }

    @Override
    public final int hashCode() {
        return -17480282;
    }

    @Override
    public final String toString() {
        return "ObservedViewEvent";
    }
}
