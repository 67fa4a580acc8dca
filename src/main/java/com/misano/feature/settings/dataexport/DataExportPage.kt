/*
 * Renders the data-export settings screen in Compose. DataExportPage collects the view model's UI
 * state, shows a one-shot toast when the success flag is set, and passes the email, the blocking
 * flag and a derived export time down to DataExportContent. While exports are blocked,
 * DataExportContent shows the last-export timestamp and a disabled button. Otherwise it shows a
 * retry button wired to the view model's exportData. A modal success sheet appears when its flag
 * is true, and its close button hides the sheet before calling back; time labels choose a 24- or
 * 12-hour pattern from the system setting.
 */
package com.misano.feature.settings.dataexport

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.feature.settings.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationCoordinator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.symptoms.LocalAppColors
import theme.LocalTextStyles

/**
 * Produces labels such as "14:05 Mar 3"; the month abbreviation follows the default locale,
 * because ofPattern is called without an explicit one.
 */
val time24HourFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm MMM d")

/**
 * Same layout with a zero-padded 12-hour clock and an AM/PM marker, for example "02:05 PM Mar 3".
 */
val time12HourFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a MMM d")

/**
 * Tinted rounded banner that inserts the given email into the info string; the icon is decorative,
 * so it has no content description.
 */
@Composable
fun ExportStatusHeader(text: String) {
  // Padding applied before background acts as an outer margin, while the final 8dp padding comes
  // after it and spaces the content inside the tinted area.
  Row(
    modifier =
      Modifier.padding(horizontal = 16.dp)
        .padding(top = 24.dp)
        .fillMaxWidth()
        .background(LocalAppColors.current.primaryContainer, RoundedCornerShape(8.dp))
        .padding(8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    Image(painter = painterResource(R.drawable.ic_mail), contentDescription = null)
    Text(
      text = stringResource(R.string.data_export_info_text_with_email, text),
      style = LocalTextStyles.current.body1,
      color = LocalAppColors.current.primary,
    )
  }
}

/**
 * Full-width 36dp strip that places the formatted time inside the last-exported string.
 */
@Composable
fun ExportTimestamp(time: OffsetDateTime) {
  Row(
    modifier =
      Modifier.fillMaxWidth().height(36.dp).background(LocalAppColors.current.secondaryContainer),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(painter = painterResource(R.drawable.ic_time), contentDescription = null)
    // Read from the device setting on each composition, so the label follows the user's clock
    // preference: true gives "14:05", false gives "02:05 PM".
    val isSystem24Hour = DateFormat.is24HourFormat(LocalContext.current)
    val formatter = if (isSystem24Hour) time24HourFormatter else time12HourFormatter

    Text(
      text = stringResource(R.string.data_export_last_exported_format, formatter.format(time)),
      style = LocalTextStyles.current.subtitle2,
      color = LocalAppColors.current.secondary,
    )
  }
}

/**
 * Both dependencies default to Koin lookups, so callers such as tests or previews can pass their
 * own instead.
 */
@Composable
fun DataExportPage(
  viewModel: DataExportViewModel = koinViewModel(),
  navigationCoordinator: NavigationCoordinator = koinInject(),
  onBackClicked: () -> Unit,
) {
  // collectAsState triggers a recomposition on every new state emission.
  val uiState by viewModel.uiState.collectAsState()
  // One-shot toast: shown once, then the flag is cleared in the view model state
  if (uiState.showSuccessSheet) {
    val context = LocalContext.current
    navigationCoordinator.showToast(
      context,
      stringResource(R.string.data_export_success_sheet_desc),
    )
    // Updating the flow makes the next state carry false, so later recompositions skip this block
    // and the toast is not repeated.
    viewModel.uiState.update { it.copy(showSuccessSheet = false) }
  }
  DataExportContent(
    isExporting = uiState.blockExport,
    email = uiState.userEmail,
    // The export was requested a day before the block ends (DataExportViewModel.exportData).
    exportTime = uiState.blockUntil?.minusDays(1),
    canExport = uiState.showSuccessSheet,
    onExport = viewModel::exportData,
    onDismiss = onBackClicked,
    onRetry = viewModel::exportData,
  )
}

@Composable
fun DataExportContent(
  isExporting: Boolean,
  email: String,
  exportTime: OffsetDateTime?,
  canExport: Boolean,
  onExport: () -> Unit,
  onDismiss: () -> Unit,
  onRetry: () -> Unit,
) {
  // The test tag lets UI tests locate the screen root.
  Column(modifier = Modifier.testTag("DATA_EXPORT_ROOT")) {
    Text(
      text = stringResource(R.string.data_export_title),
      modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
      style = LocalTextStyles.current.body1,
      color = LocalAppColors.current.primary,
    )
    ExportStatusHeader(email)
    // The weighted spacer takes the leftover height, pushing the button to the bottom of the
    // column.
    Spacer(Modifier.weight(1f))
    // Precondition: exportTime must be non-null whenever isExporting is true, or the !! throws;
    // the button gets an empty click handler and false as its fourth argument.
    if (isExporting) {
      ExportTimestamp(exportTime!!)
      PrimaryButtonBig(
        stringResource(R.string.data_export_button_text),
        {},
        Modifier.align(Alignment.CenterHorizontally)
          .padding(top = 8.dp, bottom = 16.dp)
          .navigationBarsPadding(),
        false,
      )
    } else {
      // When not blocked, the button shows the retry label and calls onRetry, which is the view
      // model's exportData in DataExportPage.
      PrimaryButtonBig(
        stringResource(R.string.data_export_retry_button_text),
        onRetry,
        Modifier.align(Alignment.CenterHorizontally)
          .padding(bottom = 16.dp)
          .navigationBarsPadding(),
      )
    }
  }

  // Both sheet callbacks receive onDismiss, so swiping the sheet away and pressing its close
  // button end in the same call.
  if (canExport) {
    ExportBottomSheet(onDismiss = onDismiss, onExport = onDismiss)
  }
}

/**
 * Centered column with a full-width title, an image, a description, and a close button 40dp below.
 */
@Composable
fun ExportSuccessSheetContent(onButtonClicked: () -> Unit) {
  Column(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.data_export_sheet_title),
      modifier = Modifier.fillMaxWidth(),
      style = LocalTextStyles.current.headline,
      color = MaterialTheme.colorScheme.primary,
    )
    Image(painter = painterResource(R.drawable.img_success), contentDescription = null)
    Text(
      text = stringResource(R.string.data_export_sheet_description),
      style = LocalTextStyles.current.body2,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    PrimaryButtonBig(
      stringResource(R.string.close),
      onButtonClicked,
      Modifier.padding(top = 40.dp),
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportBottomSheet(onDismiss: () -> Unit, onExport: () -> Unit) {
  val scope = rememberCoroutineScope()
  // skipPartiallyExpanded opens the sheet fully, so hide() moves straight to hidden with no
  // half-open state.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = sheetState,
    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    containerColor = LocalAppColors.current.secondary,
  ) {
    ExportSuccessSheetContent(
      onButtonClicked = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onExport() }
      },
    )
  }
}
