/*
 * Shows the medication create/edit screen, with a name row, a dosage row, a frequency row, a
 * save/update button and, when editing, a stop button. MedicationDetailView collects UIState from
 * the view model and passes it to Render. It turns each one-shot viewEvent into a caller callback
 * and then acknowledges it with ObservedViewEvent. Render draws the rows with staggered FadeIn
 * indices and gives bottomSheetEvent to BottomSheetEventHandler, which composes at most one sheet
 * at a time. User input leaves this file only as ViewAction values passed to execute, and the
 * screen changes only when new UIState arrives.
 */
package com.misano.feature.medication.medicationdetail.view

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as CoreUiR
import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.requestNotificationPermission
import com.misano.feature.medication.medicationdetail.view.components.ChangeDosageView
import com.misano.feature.medication.medicationdetail.view.components.ChangeFrequencyView
import com.misano.feature.medication.medicationdetail.view.components.ChangeNameView
import com.misano.feature.medication.medicationdetail.view.components.ChangeTimeView
import com.misano.feature.medication.medicationdetail.view.components.FrequencyView
import com.misano.feature.medication.medicationdetail.view.components.StopMedicationChoiceView
import com.misano.library.datasource.medication.MedicationUnit
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point that connects the view model to navigation. The three callbacks are called only from
 * the view events handled below, never directly from taps.
 */
@Composable
internal fun MedicationDetailView(
    onClose: () -> Unit,
    onMedicationSaved: () -> Unit,
    // Receives the message of the error to show.
    onMedicationSaveFailure: (String) -> Unit,
    viewModel: MedicationDetailViewModel = koinViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The result callback ignores whether the user granted the permission, so saving always
    // finishes with onMedicationSaved once the system dialog returns.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
        onMedicationSaved()
    }
    // Keyed on Unit, so ScreenLoaded is sent once when this composable enters composition, not
    // again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.execute(ViewAction.ScreenLoaded)
    }

    // Handles the system back gesture/button
    BackHandler {
        // Back does not close the screen directly. The view model gets ExitAttempted, and the
        // screen closes only if a ViewEvent.Close comes back later.
        viewModel.execute(ViewAction.ExitAttempted)
    }

    (uiState as? UIState.Ready)?.let { state ->
        LaunchedEffect(state.viewEvent) {
            // The effect is keyed on viewEvent, so it runs once for each new event value and is
            // cancelled and restarted if the event changes before it finishes.
            when (val event = state.viewEvent) {
                ViewEvent.Close -> {
                    onClose()
                }
                is ViewEvent.CloseWithSave -> {
                    if (event.reminderSet) {
                        // onMedicationSaved is reached through the trailing lambda or through the
                        // launcher's result callback above, so the permission request path must
                        // not call it a second time here.
                        requestNotificationPermission(context, notificationPermissionLauncher) {
                            onMedicationSaved()
                        }
                    } else {
                        onMedicationSaved()
                    }
                }
                is ViewEvent.ShowErrorToast -> {
                    onMedicationSaveFailure(event.message)
                }
                // A null event means nothing is pending, and no navigation happens.
                null -> Unit
            }

            // Acknowledging lets the view model clear the event. If Close stayed in state, a
            // second identical Close would not change the effect key and would be missed. The null
            // check stops the acknowledgement from firing again when the cleared null value
            // restarts this effect, which would loop.
            if (state.viewEvent != null) {
                viewModel.execute(ViewAction.ObservedViewEvent)
            }
        }
    }

    Render(
        uiState = uiState,
        execute = viewModel::execute
    )
}

/**
 * Stateless renderer used by the screen and by the previews. Every interaction is reported only
 * through execute.
 */
@Composable
private fun Render(
    uiState: UIState,
    execute: (ViewAction) -> Unit
) {
    val scrollState = rememberScrollState()
    // remember returns the same 0 on every composition, and the local var is bumped after each
    // FadeIn. That gives each visible item its position: name 0, dosage 1, frequency 2, then stop
    // 3 and the save button 4 in edit mode, or the save button 3 otherwise.
    var listItemCount = remember { 0 }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Any state other than Ready draws an empty scrolling column.
        if (uiState is UIState.Ready) {
            FadeIn(
                visibleIndex = listItemCount
            ) {
                val headline = stringResource(R.string.medication_details_name_title)
                // A blank or whitespace-only name shows the placeholder text instead. The save
                // button's isNotBlank check uses the same blank test.
                val subtitle = uiState.name.ifBlank {
                    stringResource(R.string.medication_details_name_empty)
                }
                MedicationDetailListItem(
                    headline = headline,
                    subtitle = subtitle,
                    onClick = {
                        execute(ViewAction.NamePressed)
                    }
                )
            }

            listItemCount++
            FadeIn(
                visibleIndex = listItemCount
            ) {
                val headline = stringResource(R.string.medication_details_dosage_title)
                // dosageDisplay chooses the subtitle, but the save button is enabled by dosage, so
                // a placeholder subtitle can appear even though dosage is filled.
                val subtitle = uiState.dosageDisplay.ifBlank {
                    stringResource(R.string.medication_details_dosage_empty)
                }

                MedicationDetailListItem(
                    headline = headline,
                    subtitle = subtitle,
                    onClick = {
                        execute(ViewAction.DosagePressed)
                    }
                )
            }

            listItemCount++
            FadeIn(
                visibleIndex = listItemCount
            ) {
                val headline = stringResource(R.string.medication_details_frequency_title)
                val subtitle = uiState.frequencyDisplay.ifBlank {
                    stringResource(R.string.medication_details_frequency_empty)
                }
                // Unlike the name and dosage rows, this row gets the whole frequency and execute,
                // so it sends its own actions rather than one fixed press action.
                FrequencyView(
                    headline = headline,
                    subtitle = subtitle,
                    frequency = uiState.frequency,
                    execute = execute
                )
            }

            Spacer(Modifier.height(36.dp))

            // IntrinsicSize.Max makes this column as wide as its widest child. The primary
            // button's fillMaxWidth then matches the stop button's width instead of stretching to
            // the screen.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(alignment = Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The counter is increased only inside this branch, so the save button's fade
                // index moves from 3 to 4 when the stop button is shown.
                if (uiState.isEdit) {
                    listItemCount++
                    FadeIn(
                        visibleIndex = listItemCount,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .wrapContentWidth()
                    ) {
                        SecondaryButtonBig(
                            text = stringResource(R.string.medication_details_stop_med_cta),
                            onClick = { execute(ViewAction.StopMedicationPressed) },
                            secondaryButtonType = SecondaryButtonType.Alert,
                            iconType = IconType.EndIcon(
                                painterResource(CoreUiR.drawable.ic_stop)
                            )
                        )
                    }
                }

                listItemCount++
                FadeIn(
                    visibleIndex = listItemCount,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .fillMaxWidth()
                ) {
                    // The same SavePressed action is sent for both labels. Only the text tells
                    // creating apart from updating.
                    val buttonTitle = if (uiState.isEdit) {
                        stringResource(R.string.medication_details_update)
                    } else {
                        stringResource(R.string.medication_details_save)
                    }

                    // Save stays disabled until name and dosage are non-blank and a frequency has
                    // been chosen. With name "Keppra", dosage "" and any frequency, the button is
                    // disabled.
                    PrimaryButtonBig(
                        text = buttonTitle,
                        onClick = { execute(ViewAction.SavePressed) },
                        enabled = uiState.name.isNotBlank() &&
                                uiState.dosage.isNotBlank() &&
                                uiState.frequency !is Frequency.Unknown
                    )
                }
            }
        }
    }

    // The sheet handler sits outside the scrolling column, so sheets are not part of the scrolled
    // content and do not change the item count.
    if (uiState is UIState.Ready) {
        BottomSheetEventHandler(uiState.bottomSheetEvent, execute)
    }
}

/**
 * Tappable card with a one-line headline and subtitle that ellipsize, and a trailing edit icon.
 * The whole card is the click target.
 */
@Composable
private fun MedicationDetailListItem(
    headline: String,
    subtitle: String,
    onClick: () -> Unit
) {
    ListItemCard(
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left after the icon, so long names
            // ellipsize instead of pushing the icon off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = headline,
                    style = EpsyTheme.typography.t3,
                    color = EpsyTheme.colors.neutralGrey10,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    text = subtitle,
                    style = EpsyTheme.typography.b1,
                    color = EpsyTheme.colors.neutralGrey30,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // contentDescription is null, so the icon is not announced on its own.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
                tint = EpsyTheme.colors.primaryEpsyPurple
            )
        }
    }
}

/**
 * Maps the current bottomSheetEvent to one sheet. Each sheet reports its result as a ViewAction,
 * and the view model replaces or clears the event to move on.
 */
@Composable
private fun BottomSheetEventHandler(
    event: BottomSheetEvent?,
    execute: (ViewAction) -> Unit
) {
    // One sheet state is shared by every sheet kind except the time picker. skipPartiallyExpanded
    // opens sheets straight to full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // When the event becomes null, the sheet is hidden with its animation. The hide runs in the
    // composition-scoped coroutine, so a new event restarting this effect does not cancel an
    // unfinished hide.
    LaunchedEffect(event) {
        if (event == null) {
            coroutineScope.launch {
                sheetState.hide()
            }
        }
    }

    when (event) {
        is BottomSheetEvent.ChangeName -> {
            ChangeNameView(
                sheetState = sheetState,
                currentName = event.currentName,
                popularMedicationNames = event.popularMeds,
                onNameChangeSaved = {
                    execute(ViewAction.NameChanged(it))
                }
            )
        }
        is BottomSheetEvent.ChangeDosage -> {
            ChangeDosageView(
                sheetState = sheetState,
                currentDosage = event.currentDosage,
                currentDosageUnit = event.currentDosageUnit,
                dosageUnits = event.dosageUnits,
                onDosageChangeSaved = { dosage, unit ->
                    execute(ViewAction.DosageChanged(dosage, unit))
                }
            )
        }
        is BottomSheetEvent.ChangeFrequency -> {
            ChangeFrequencyView(
                sheetState = sheetState,
                medicationName = event.medicationName,
                currentFrequency = event.currentFrequency,
                onFrequencyChangeSaved = {
                    execute(ViewAction.FrequencyChanged(it))
                }
            )
        }
        is BottomSheetEvent.ChangeTime -> {
            // This sheet gets no sheetState, so its showing and hiding are not tied to the shared
            // state. The key passes through unchanged to say which time entry the new hour and
            // minute belong to.
            ChangeTimeView(
                key = event.key,
                hour = event.hour,
                minute = event.minute,
                onTimeChanged = { key, hour, minute ->
                    execute(ViewAction.MedicationTimeChanged(key, hour, minute))
                }
            )
        }
        // StopMedicationChoice is a single object, so it is matched by equality rather than with
        // is.
        BottomSheetEvent.StopMedicationChoice -> {
            // Each of the three choices becomes a StopMedicationChoicePressed value, including
            // None, so the view model always gets an answer.
            StopMedicationChoiceView(
                sheetState = sheetState,
                onNoAction = { execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.None)) },
                onStopMedicationClick = { execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.Stop)) },
                onDeleteMedicationClick = { execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.Delete)) }
            )
        }
        is BottomSheetEvent.ConfirmStopMedication -> {
            // onDismissed does nothing, so only the two buttons send a ConfirmStopResult. true
            // confirms stopping.
            BottomSheetModal(
                title = stringResource(R.string.medication_details_stop_med_title),
                body = stringResource(R.string.medication_details_stop_med_message),
                positiveButton = stringResource(R.string.medication_details_stop_med_confirm),
                negativeButton = stringResource(R.string.medication_details_stop_med_cancel),
                sheetState = sheetState,
                onDismissed = {},
                onNegativeButtonPress = { execute(ViewAction.ConfirmStopResult(false)) },
                onPositiveButtonPress = { execute(ViewAction.ConfirmStopResult(true)) }
            )
        }
        is BottomSheetEvent.ConfirmDeleteMedication -> {
            // When deletion is not allowed, a one-button notice is shown instead. Its button and
            // its dismiss request both send ConfirmDeleteResult(false), so the view model hears a
            // decline either way.
            if (event.canDelete) {
                BottomSheetModal(
                    title = stringResource(R.string.medication_details_delete_med_title),
                    body = stringResource(R.string.medication_details_delete_med_message),
                    positiveButton = stringResource(R.string.medication_details_delete_med_confirm),
                    negativeButton = stringResource(R.string.medication_details_delete_med_cancel),
                    sheetState = sheetState,
                    onDismissed = {},
                    positiveButtonType = PrimaryButtonType.Alert,
                    onNegativeButtonPress = { execute(ViewAction.ConfirmDeleteResult(false)) },
                    onPositiveButtonPress = { execute(ViewAction.ConfirmDeleteResult(true)) }
                )
            } else {
                BottomSheetModal(
                    title = stringResource(R.string.medication_details_delete_med_too_many_title),
                    body = stringResource(R.string.medication_details_delete_med_too_many_body),
                    positiveButton = stringResource(R.string.medication_details_delete_med_too_many_cta),
                    sheetState = sheetState,
                    onDismissed = {},
                    onPositiveButtonPress = { execute(ViewAction.ConfirmDeleteResult(false)) },
                    positiveButtonType = PrimaryButtonType.Default,
                    onDismissRequest = { execute(ViewAction.ConfirmDeleteResult(false)) }
                )
            }
        }
        is BottomSheetEvent.ConfirmClose -> {
            // ExitResult(true) confirms leaving. The close itself still waits for the view model's
            // ViewEvent.Close.
            BottomSheetModal(
                title = stringResource(R.string.medication_details_confirm_close_title),
                body = stringResource(R.string.medication_details_confirm_close_subtitle),
                positiveButton = stringResource(R.string.medication_details_confirm_close_confirm),
                negativeButton = stringResource(R.string.medication_details_confirm_close_cancel),
                sheetState = sheetState,
                onDismissed = {},
                onNegativeButtonPress = { execute(ViewAction.ExitResult(false)) },
                onPositiveButtonPress = { execute(ViewAction.ExitResult(true)) }
            )
        }
        // No sheet is composed, and any visible sheet is closed by the hide effect above.
        null -> Unit
    }
}

/**
 * Preview of a filled, not-yet-saved medication taken as needed. execute is a no-op, so taps do
 * nothing.
 */
@Preview
@Composable
fun MedicationDetailDefaultPreview() {
    val uiState = UIState.Ready(
        isEdit = false,
        name = "Keppra",
        dosage = "15",
        dosageUnit = MedicationUnit.Grams,
        dosageDisplay = "15mg",
        frequency = Frequency.SingleDose(false),
        frequencyDisplay = "As needed",
        viewEvent = null,
        bottomSheetEvent = null
    )

    EpsyTheme {
        Render(
            uiState = uiState,
            execute = {}
        )
    }
}

/**
 * Preview of a daily schedule with one medication time at 23:00. The empty keys and title are
 * enough for rendering.
 */
@Preview
@Composable
fun MedicationDetailScheduledPreview() {
    val uiState = UIState.Ready(
        isEdit = false,
        name = "Keppra",
        dosage = "15",
        dosageUnit = MedicationUnit.Grams,
        dosageDisplay = "15mg",
        frequency = Frequency.Scheduled(
            remindersEnabled = false,
            medicationTimes = persistentListOf(
                MedicationTime(
                    key = "",
                    title = "",
                    scheduledTime = ScheduledTime.builder()
                        .key("")
                        .time("23:00")
                        .build()
                )
            )
        ),
        frequencyDisplay = "Daily",
        viewEvent = null,
        bottomSheetEvent = null
    )

    EpsyTheme {
        Render(
            uiState = uiState,
            execute = {}
        )
    }
}

/**
 * Preview with every field empty, so each row shows its placeholder and the save button is
 * disabled. dosageDisplay is left to its default.
 */
@Preview
@Composable
fun MedicationDetailEmptyPreview() {
    val uiState = UIState.Ready(
        isEdit = false,
        name = "",
        dosage = "",
        dosageUnit = null,
        frequency = Frequency.Unknown,
        frequencyDisplay = "",
        viewEvent = null,
        bottomSheetEvent = null
    )

    EpsyTheme {
        Render(
            uiState = uiState,
            execute = {}
        )
    }
}
