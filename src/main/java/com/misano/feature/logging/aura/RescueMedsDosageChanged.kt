/*
 * Carries the dosage as raw text; it is not parsed into a number.
 */
package com.misano.feature.logging.aura

internal data class RescueMedsDosageChanged(val rescueMedsDosage: String) : AuraUiEvent
