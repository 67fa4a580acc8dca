package com.misano.feature.ageverification.ui.patientname;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface PatientNameEvents {
}
