/*
 * Marker interface with no members, shared by the detail results such as ExitResult.
 */
package com.misano.feature.medication.medicationdetail.view;

public interface MedicationDetailResult {
}
