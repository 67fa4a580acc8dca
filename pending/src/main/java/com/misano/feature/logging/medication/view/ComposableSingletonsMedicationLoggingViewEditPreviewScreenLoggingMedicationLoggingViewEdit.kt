/*
 * Wraps MedicationLoggingViewEditPreview in a lambda usable as a composable value.
 */
package com.misano.feature.logging.medication.view

import androidx.compose.runtime.Composable

internal val editStyleShowkaseContent: @Composable () -> Unit = {
  MedicationLoggingViewEditPreview()
}
