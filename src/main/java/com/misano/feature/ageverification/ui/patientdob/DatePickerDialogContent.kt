/*
 * Renders a date picker bound to the given state, with the layout chosen by an integer variant.
 */
package com.misano.feature.ageverification.ui.patientdob

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

class DatePickerDialogContent(
  val variant: Int,
  val datePickerState: DatePickerState,
) {
  /**
   * As a ColumnScope extension, this can only be called inside a Column's content.
   */
  @Composable
  @OptIn(ExperimentalMaterial3Api::class)
  fun ColumnScope.Content() {
    // Variants 0, 1 and any unlisted value render the same bare picker; only variant 2 adds the
    // Sentry tag "DateView".
    when (variant) {
      0 ->
        DatePicker(
          state = datePickerState,
        )

      1 ->
        DatePicker(
          state = datePickerState,
        )

      2 ->
        DatePicker(
          state = datePickerState,
          modifier = Modifier.sentryTag("DateView"),
        )

      else ->
        DatePicker(
          state = datePickerState,
        )
    }
  }
}
