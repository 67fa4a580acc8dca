/*
 * Wraps MedicationLoggingViewDefaultPreview in a lambda that the default-style browser component
 * uses.
 */
package com.misano.feature.logging.medication.view

import androidx.compose.runtime.Composable

internal val defaultStyleShowkaseContent: @Composable () -> Unit = {
  MedicationLoggingViewDefaultPreview()
}
