/*
 * Marker interface with no members; ObservedViewEvent implements it.
 */
package com.misano.feature.medication.medication;

public interface MedicationEvent2 {
}
