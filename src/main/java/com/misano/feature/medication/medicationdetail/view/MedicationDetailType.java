/*
 * Contract for detail types; implementers report an integer through getNumber.
 */
package com.misano.feature.medication.medicationdetail.view;

public interface MedicationDetailType {
    public int getNumber();
}
