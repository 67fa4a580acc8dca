package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import buttons.AppButtonColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalTextStyles

/**
 * Bottom sheet content layout with title, subtitle, and two action buttons
 */
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetContent(
  title: String,
  subtitle: String,
  primaryButtonText: String,
  onPrimaryClick: () -> Unit,
  scope: CoroutineScope,
  sheetState: SheetState,
  onDismissRequest: () -> Unit,
  secondaryButtonText: String,
  onSecondaryClick: () -> Unit,
  secondaryButtonColors: AppButtonColors
): @Composable () -> Unit = {
  val padding = 16.dp
  Column(modifier = Modifier.padding(start = padding, top = 32.dp, end = padding, bottom = 0.dp), verticalArrangement = Arrangement.spacedBy(padding), horizontalAlignment = Alignment.CenterHorizontally) {
    Text(text = title, style = LocalTextStyles.current.title1)
    Text(text = subtitle, style = LocalTextStyles.current.body1)

    // The bottom spacing is applied here rather than on the Column, whose bottom padding is 0dp.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = padding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
      // onPrimaryClick runs before the sheet starts hiding. Both buttons get equal width through
      // weight(1f), with 8dp between them.
      m0_2.b(
        text = primaryButtonText,
        onClick = {
          onPrimaryClick()
          // Hide the sheet, then report the dismissal
          scope.launch {
            // onDismissRequest is attached with invokeOnCompletion. It fires once hide finishes,
            // and also if the job is cancelled, for example when scope is cancelled mid-hide.
            sheetState.hide()
          }.invokeOnCompletion { onDismissRequest() }
        },
        modifier = Modifier.weight(1f))
      Spacer(Modifier.width(8.dp))
      l0_2.b(
        text = secondaryButtonText,
        onClick = {
          onSecondaryClick()
          scope.launch {
            // This follows the same order as the primary button: onSecondaryClick runs first, and
            // dismissal is reported only after hiding completes or is cancelled.
            sheetState.hide()
          }.invokeOnCompletion { onDismissRequest() }
        },
        modifier = Modifier.weight(1f),
        colors = secondaryButtonColors)
    }
  }
}
