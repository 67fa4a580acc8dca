/*
 * Marker interface with no members; implementers share only this type.
 */
package com.misano.feature.medication.medicationdetail.view;

public interface MedicationDetailState {
}
