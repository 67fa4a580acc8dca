/*
 * Marker interface with no members; ConfirmDeleteMedication implements it.
 */
package com.misano.feature.medication.medicationdetail.view;

public interface ConfirmDeleteEvent {
}
