package com.misano.feature.ageverification.ui.patientname

/**
 * Set as the view event once the patient's name has been saved; the screen then moves on.
 */
object ConsentProvidedEvent : PatientNameEvents
