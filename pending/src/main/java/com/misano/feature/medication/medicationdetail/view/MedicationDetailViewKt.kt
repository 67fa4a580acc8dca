/*
 * Renders the medication detail screen in Compose and connects it to its view model.
 * MedicationDetailView collects the view model's state and tells it when the screen opens and when
 * back is pressed. It turns each pending one-shot effect of a ready state into a callback or an
 * activity launch, then reports that effect as consumed. RenderContent draws three editable rows
 * and the action buttons with staggered appearance indexes, forwarding every tap as a
 * MedicationDetailAction. BottomSheetEventHandler shows or hides one shared sheet state and
 * composes the sheet or dialog that matches the current bottom-sheet event, sending the user's
 * choice back through the same action callback.
 */
package com.misano.feature.medication.medicationdetail.view

import actionsheet.ActionsBottomSheet
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.e0_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.AlertColors
import app.button.DefaultColors
import com.misano.epsy.core.ui.designsystem.StaggeredItem
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.feature.medication.R
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import inputsheet.InputBottomSheet
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import picker.PickerDialog
import selectionsheet.SelectionBottomSheet
import valuechoicesheet.ValueChoiceBottomSheet

/**
 * Main entry point for medication detail view.
 */
@Composable
fun MedicationDetailView(
    onClose: () -> Unit,
    onMedicationSaved: () -> Unit,
    onMedicationSaveFailure: (String) -> Unit,
    viewModel: MedicationDetailViewModel = koinViewModel()
) {
    // State is collected with lifecycle awareness, so collection pauses while the screen is below
    // the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The lambda ignores the activity result, so returning from the launched activity is reported
    // exactly like a successful save.
    val launcher = rememberLauncherForActivityResult(e0_2(6)) { onMedicationSaved() }

    // Keyed on Unit, so onScreenOpened runs once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
    }

    // System back is intercepted and handed to the view model; the screen only closes if a Close
    // effect is later emitted and handled below.
    BackHandler { viewModel.onBackPressed() }

    // One-shot effects of the ready state, keyed on the pending effect
    val readyState = uiState as? ReadyState
    if (readyState != null) {
        // Because the effect value is the key, a new effect restarts this block, while a
        // recomposition that carries the same effect does not.
        LaunchedEffect(readyState.effect) {
            when (val effect = readyState.effect) {
                MedicationDetailEffect.Close -> onClose()
                MedicationDetailEffect.Saved -> onMedicationSaved()
                is MedicationDetailEffect.SaveFailed -> onMedicationSaveFailure(effect.message)
                is MedicationDetailEffect.OpenSettings -> launcher.launch(effect.createIntent(context))
                // Returning early on null means onEffectConsumed is only called after a real
                // effect was handled.
                null -> return@LaunchedEffect
            }
            // Clearing the effect sends the key back to null first, so an equal effect emitted
            // later still counts as a change and fires again.
            viewModel.onEffectConsumed()
        }
    }

    // The function reference routes every UI interaction in the content and sheets through the
    // view model's onAction.
    RenderContent(uiState, viewModel::onAction)
}

@Composable
fun RenderContent(
    state: MedicationDetailState,
    onEvent: (MedicationDetailAction) -> Unit
) {
    val scrollState = rememberScrollState()
    // Index of the first item, used to stagger the items' appearance
    val startIndex = remember { 0 }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // For any non-ready state the column stays empty and no sheet is composed.
        if (state is ReadyState) {
            StaggeredItem(startIndex) {
                MedicationDetailListItem(state.name, state.dosage) {
                    onEvent(MedicationDetailAction.EditName)
                }
            }
            StaggeredItem(startIndex + 1) {
                MedicationDetailListItem(state.frequencyTitle, state.frequency) {
                    onEvent(MedicationDetailAction.EditFrequency)
                }
            }
            // Index 3 belongs to whatever follows the three rows. With the secondary action shown,
            // the text button gets 3 and Save gets 4. Without it, Save takes 3, so appearance
            // indexes stay consecutive.
            var index = startIndex + 3
            StaggeredItem(startIndex + 2) {
                MedicationDetailListItem(state.timeTitle, state.time) {
                    onEvent(MedicationDetailAction.EditTime)
                }
            }
            Spacer(Modifier.height(36.dp))
            // IntrinsicSize.Max makes this column as wide as its widest child, so the fillMaxWidth
            // Save button matches the text button's width rather than the screen's.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (state.showSecondaryAction) {
                    StaggeredItem(index, Modifier.align(Alignment.CenterHorizontally).wrapContentWidth()) {
                        TextButton(onClick = { onEvent(MedicationDetailAction.SecondaryActionClicked) }) {
                            Text(stringResource(R.string.medication_detail_secondary_action))
                        }
                    }
                    index = startIndex + 4
                }
                StaggeredItem(index, Modifier.align(Alignment.CenterHorizontally).fillMaxWidth()) {
                    Button(
                        onClick = { onEvent(MedicationDetailAction.Save) },
                        enabled = state.canSave
                    ) {
                        // The label comes from state instead of a fixed resource, and the button
                        // is enabled only while canSave is true.
                        Text(state.saveLabel)
                    }
                }
            }
        }
    }
    // Called after the column and only for a ready state, so each state change re-evaluates which
    // sheet, if any, is composed.
    if (state is ReadyState) {
        BottomSheetEventHandler(state.bottomSheetEvent, onEvent)
    }
}

/**
 * Handle all bottom sheet events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetEventHandler(
    event: BottomSheetEvent?,
    onEvent: (MedicationDetailAction) -> Unit
) {
    // A single sheet state is shared by every sheet type; skipping the partial state makes show go
    // straight to full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Each change of event shows the sheet for a non-null event and hides it for null; show and
    // hide suspend, so they run in a coroutine.
    LaunchedEffect(event) {
        scope.launch {
            if (event == null) sheetState.hide() else sheetState.show()
        }
    }

    // Only one branch composes per event. PickerDialog receives no sheet state, so the show and
    // hide calls above do not drive its visibility.
    when (event) {
        is SelectionSheet -> SelectionBottomSheet(sheetState, event.title, event.options) {
            onEvent(MedicationDetailAction.OptionSelected(it))
        }
        is ValueChoiceSheet -> ValueChoiceBottomSheet(sheetState, event.title, event.value, event.options) { value, option ->
            onEvent(MedicationDetailAction.ValueAndOptionSelected(value, option))
        }
        is InputSheet -> InputBottomSheet(sheetState, event.title, event.value) {
            // The entered value is passed through unchanged; any parsing or validation is left to
            // the view model.
            onEvent(MedicationDetailAction.ValueEntered(it))
        }
        is PickerSheet -> PickerDialog(event.title, event.value, event.secondValue) { first, second, third ->
            onEvent(MedicationDetailAction.PickerConfirmed(first, second, third))
        }
        // Matched by equality rather than a type check, so ActionsSheet is a single value with no
        // fields.
        ActionsSheet -> ActionsBottomSheet(
            sheetState,
            { onEvent(MedicationDetailAction.EditClicked) },
            { onEvent(MedicationDetailAction.DeleteClicked) },
            { onEvent(MedicationDetailAction.SheetDismissed) }
        )
        is ConfirmationSheet -> u4_2.c(
            stringResource(2132018520),
            stringResource(2132018519),
            stringResource(2132018517),
            stringResource(2132018511),
            { onEvent(MedicationDetailAction.ConfirmationAccepted) },
            { onEvent(MedicationDetailAction.SheetDismissed) },
            sheetState
        )
        is ToggleConfirmationSheet -> if (event.isActive) {
            // Active toggles pass four strings and AlertColors to u4_2.c, while inactive ones pass
            // three strings and DefaultColors to u4_2.b. Both send ToggleConfirmed, so the same
            // action stands for either direction.
            u4_2.c(
                stringResource(2132018487),
                stringResource(2132018486),
                stringResource(2132018484),
                stringResource(2132018483),
                { onEvent(MedicationDetailAction.ToggleConfirmed) },
                { onEvent(MedicationDetailAction.SheetDismissed) },
                sheetState,
                colors = AlertColors
            )
        } else {
            u4_2.b(
                stringResource(2132018490),
                stringResource(2132018488),
                stringResource(2132018489),
                { onEvent(MedicationDetailAction.ToggleConfirmed) },
                { onEvent(MedicationDetailAction.SheetDismissed) },
                sheetState,
                colors = DefaultColors
            )
        }
        is SecondaryConfirmationSheet -> u4_2.c(
            stringResource(2132018482),
            stringResource(2132018481),
            stringResource(2132018480),
            stringResource(2132018479),
            { onEvent(MedicationDetailAction.SecondaryConfirmationAccepted) },
            { onEvent(MedicationDetailAction.SheetDismissed) },
            sheetState
        )
        // A null event composes nothing here; the effect above hides the sheet in that case.
        null -> Unit
    }
}

/** Helper for ListItemCard - title and subtitle. */
@Composable
fun MedicationDetailListItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The whole card is the click target, with the title in bodyLarge above a subtitle in
    // bodyMedium using the onSurfaceVariant color.
    ListItemCard(
        onClick = onClick,
        content = {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(
                    text = title,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyLarge
                )
                androidx.compose.material3.Text(
                    text = subtitle,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    )
}
