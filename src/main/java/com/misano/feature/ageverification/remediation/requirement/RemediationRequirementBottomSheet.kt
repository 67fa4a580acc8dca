/*
 * Shows the age-verification remediation notice as a modal bottom sheet with a title, a
 * description, a countdown of days left and one button. The public composable collects the view
 * model's state and composes the private sheet only while showRemediationBottomSheet is true. It
 * passes the State holder itself rather than its value, so the sheet and its button action read
 * the latest state. Dismissing the sheet and pressing the button are each handled by an action
 * object that is built once per set of inputs and kept with remember.
 */
package com.misano.feature.ageverification.remediation.requirement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.feature.ageverification.R
import theme.LocalTextStyles
import theme.ThemeLocals

/**
 * The age-verification remediation notice: a bottom sheet shown while the view model's state asks
 * for it. Its button hides the sheet and hands canDismiss to [onUpdateMyInfoClick].
 */
@Composable
internal fun RemediationRequirementScreen(
  viewModel: RemediationRequirementViewModel,
  onUpdateMyInfoClick: (Boolean) -> Unit,
) {
  // collectAsState recomposes this function on each new state, so the sheet leaves the composition
  // as soon as showRemediationBottomSheet turns false.
  val state = viewModel.state.collectAsState()
  if (state.value.showRemediationBottomSheet) {
    RemediationRequirementBottomSheet(viewModel, state, onUpdateMyInfoClick)
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RemediationRequirementBottomSheet(
  viewModel: RemediationRequirementViewModel,
  requirementState: State<RemediationRequirementUIState>,
  onAction: (Boolean) -> Unit,
) {
  val scope = rememberCoroutineScope()
  // skipPartiallyExpanded = true makes the sheet open fully, with no half-expanded stop in
  // between.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  BottomSheetModal(
    sheetState = sheetState,
    onDismissRequest = remember(scope, sheetState, viewModel) {
      // Kept across recompositions while the scope, sheet state and view model stay the same, so
      // the dismiss handler is not rebuilt on every frame.
      DismissRemediationSheetAction(scope, sheetState, viewModel)
    },
  ) {
    Column(
      modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      Text(
        text = stringResource(R.string.remediation_requirement_title),
        style = LocalTextStyles.current.headline,
        color = ThemeLocals.LocalAppColors.current.textPrimary
      )
      Text(
        text = stringResource(R.string.remediation_requirement_description),
        style = MaterialTheme.typography.bodySmall,
        color = ThemeLocals.LocalAppColors.current.textPrimary
      )
      val daysLeft = requirementState.value.daysLeft
      // Android picks a plural by the language's quantity category, and in English 0 falls under
      // "other", so 0 days uses its own string. For example, daysLeft 0 takes the zero string and
      // 3 takes the plural with quantity 3, formatted with 3.
      val countdown = if (daysLeft == 0) {
        stringResource(R.string.remediation_requirement_days_left_zero, daysLeft)
      } else {
        pluralStringResource(R.plurals.remediation_requirement_days_left, daysLeft, daysLeft)
      }
      Text(
        text = countdown,
        style = LocalTextStyles.current.label,
        color = ThemeLocals.LocalAppColors.current.textPrimary
      )
      val actionLabel = stringResource(R.string.remediation_requirement_update_button)
      // Keyed on all five inputs, so a new scope, sheet state, callback, state
      // holder or view model yields a fresh action rather than one still holding the
      // old values.
      val onConfirm = remember(scope, sheetState, onAction, requirementState, viewModel) {
        // The action gets the State holder, not daysLeft or another snapshot, so at click time it
        // sees the state as it is then.
        LaunchRemediationSheetAction(scope, sheetState, onAction, requirementState, viewModel)
      }
      PrimaryButton(
        actionLabel,
        onConfirm,
        Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp)
      )
    }
  }
}
