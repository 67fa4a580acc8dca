/*
 * Med dose screen event carrying the edited medication name text as entered.
 */
package com.misano.feature.logging.singlemeddose

data class SingleDoseNameChanged(val name: String) : SingleMedDoseEvent
