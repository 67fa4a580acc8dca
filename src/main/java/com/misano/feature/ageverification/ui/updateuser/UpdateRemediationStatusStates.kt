package com.misano.feature.ageverification.ui.updateuser

/**
 * The remediation status update succeeded; the screen goes on.
 */
object ConsentProvidedEvent : UpdateRemediationStatusEvents

/**
 * The remediation status update failed; the screen shows an error and leaves.
 */
object AsNeededState : UpdateRemediationStatusEvents
