/*
 * Med dose screen event carrying the dosage as raw, unparsed entered text.
 */
package com.misano.feature.logging.singlemeddose

data class SingleDoseDosageChanged(val dosage: String) : SingleMedDoseEvent
