/*
 * Writes the taken fraction into the shared state, so 3 of 4 gives 0.75 and a zero total gives 0.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.MutableFloatState

fun updateMedicationProgress(takenMeds: Int, totalMeds: Int, currentProgress: MutableFloatState) {
    currentProgress.floatValue = if (totalMeds == 0) 0f else takenMeds.toFloat() / totalMeds.toFloat()
}
