/*
 * Defines two composable lambdas that call Render with the same fixed medication list, a disabled
 * time picker and no-op callbacks, so the logging view can be drawn without live data.
 */
package com.misano.feature.logging.medication.view

import androidx.compose.runtime.Composable
import java.util.Calendar
import kotlinx.collections.immutable.persistentListOf

/**
 * allowingEdits is false, so this is the read-only variant; Calendar.getInstance() runs on each
 * invocation, so the selected time is the moment of rendering.
 */
internal val medicationLoggingPreviewContent: @Composable () -> Unit = {
  Render(UIState(timeSelectionEnabled = false, dueTime = DueTimeDisplay(com.misano.epsy.core.strings.R.string.logging_medication_scheduled, "8:00"), currentSelectedTime = Calendar.getInstance(),
      medications = persistentListOf("Keppra 500mg", "Lorazepam 200mg"), allowingEdits = false
    ), onMedicationSelected = {}, onSubmitDose = {}, canSubmit = { true }, onRemove = {})
}

/**
 * Identical to the lambda above except that allowingEdits is true.
 */
internal val medicationLoggingEditPreviewContent: @Composable () -> Unit = {
  Render(UIState(timeSelectionEnabled = false, dueTime = DueTimeDisplay(com.misano.epsy.core.strings.R.string.logging_medication_scheduled, "8:00"), currentSelectedTime = Calendar.getInstance(),
      medications = persistentListOf("Keppra 500mg", "Lorazepam 200mg"), allowingEdits = true
    ), onMedicationSelected = {}, onSubmitDose = {}, canSubmit = { true }, onRemove = {})
}
