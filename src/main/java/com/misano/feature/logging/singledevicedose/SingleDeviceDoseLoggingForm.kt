package com.misano.feature.logging.singledevicedose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.feature.logging.R
import com.misano.feature.logging.components.DateView
import java.util.GregorianCalendar

/**
 * The form of the single device dose screen: the dose's date and time, and, for a dose being
 * edited, the delete button.
 */
@Composable
fun SingleDeviceDoseLoggingForm(
  uiState: SingleDeviceDoseUiState,
  onStateChange: (SingleDeviceDoseEvent) -> Unit,
  onDeleteClick: () -> Unit
) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    DateView(
      loggedAt = GregorianCalendar.from(uiState.eventAt),
      updateTime = { hour, minute -> onStateChange(TimeChanged(hour, minute)) },
      updateDate = { epochMillis -> onStateChange(DateChanged(epochMillis)) },
    )
    // Only an existing dose can be deleted.
    if (uiState.canDelete) {
      TertiaryButton(
        text = stringResource(R.string.delete_event_title),
        onClick = onDeleteClick,
      )
    }
  }
}
