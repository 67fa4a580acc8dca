/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package com.misano.feature.medication.medicationdetail.core;

public final class MedicationDetailDefaults {
}
