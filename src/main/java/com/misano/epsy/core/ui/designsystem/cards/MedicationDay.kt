/*
 * Holds one day's taken and total medication counts with its date.
 */
package com.misano.epsy.core.ui.designsystem.cards

import java.time.LocalDate

data class MedicationDay(val takenMeds: Int, val totalMeds: Int, val day: String, val date: LocalDate)
