/*
 * Med dose screen event carrying the edited notes text as entered.
 */
package com.misano.feature.logging.singlemeddose

data class NotesChanged(val notes: String) : SingleMedDoseEvent
