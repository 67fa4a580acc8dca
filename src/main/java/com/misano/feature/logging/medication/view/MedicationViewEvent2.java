package com.misano.feature.logging.medication.view;

/**
 * Events emitted by the medication logging view.
 */
public interface MedicationViewEvent2 {
}
