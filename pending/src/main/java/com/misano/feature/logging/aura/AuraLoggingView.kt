package com.misano.feature.logging.aura

import com.misano.feature.logging.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.feature.logging.components.ConfirmDialog
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.NotesPage
import com.misano.feature.logging.components.loggingScaffoldColors
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import theme.AuraPalette
import app.symptoms.LocalAppColors
import theme.LocalPreferenceEnabled
import theme.LocalTextStyles

@Composable
fun AuraLoggingView(
    viewModel: AuraLoggingViewModel,
    onEventSaved: () -> Unit,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // hasUnsavedChanges is passed as a lambda so it is checked when closing is requested, not when
    // this view was composed.
    AuraLoggingContent(
        state = state,
        onEventSaved = onEventSaved,
        onEventDeleted = onEventDeleted,
        onClose = onClose,
        onEditNotes = onEditNotes,
        hasUnsavedChanges = { viewModel.hasUnsavedChanges() },
        onViewAction = viewModel::onViewAction
    )
}

@Composable
fun AuraLoggingCloseDialog(
    viewModel: AuraLoggingViewModel,
    close: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()

    // Each note edit goes straight to the view model through onNotesChanged, so saving here only
    // has to close.
    NotesPage(
        shouldShowTutorial = false,
        title = stringResource(R.string.logging_close_dialog_title),
        null,
        subText = stringResource(R.string.logging_close_dialog_subtitle),
        notes = state.notes,
        onNoteChanged = viewModel::onNotesChanged,
        onSave = close
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuraLoggingContent(
    state: AuraLoggingUiState,
    onEventSaved: () -> Unit,
    onEventDeleted: () -> Unit,
    onClose: () -> Unit,
    onEditNotes: () -> Unit,
    hasUnsavedChanges: () -> Boolean,
    onViewAction: (AuraUiAction) -> Unit
) {
    // These flags live only while this view is in composition and start false again when it
    // re-enters.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showCloseDialog by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scaffoldColors = loggingScaffoldColors(AuraPalette)
    // System back goes through the same close path as the close button, so unsaved changes are
    // never dropped without the check below.
    BackHandler {
        showCloseDialog = true
    }

    LoggingScaffold(
        stringResource(id = R.string.aura_logging_title),
        scaffoldColors,
        { showCloseDialog = true },
        { AuraLoggingHeader() },
        {
            // The save action goes to the view model before onEventSaved runs, so the event is
            // dispatched before the caller navigates away.
            SaveButton(onClick = {
                onViewAction(AuraUiAction.Save)
                onEventSaved()
            })
        },
        Modifier
            .sentryTag("Render").testTag("SPLF_AURA_ROOT"),
    ) {
        AuraContent(state, onViewAction, onEditNotes, onDeleteClick = { showDeleteDialog = true })
    }

    if (showDeleteDialog) {
        // Confirming dispatches DeleteEvent before onEventDeleted; only dismissing resets
        // showDeleteDialog.
        ConfirmDialog(
            title = stringResource(id = R.string.delete_event_title),
            message = stringResource(id = R.string.delete_event_message),
            onDismiss = { showDeleteDialog = false },
            onConfirm = {
                onViewAction(AuraUiAction.DeleteEvent)
                onEventDeleted()
            })
    }

    // With no unsaved changes, onClose runs straight from composition and showCloseDialog stays
    // true.
    if (showCloseDialog) {
        // Only ask for confirmation when there is something to discard
        if (hasUnsavedChanges()) {
            CloseDiscardDialog(
                title = stringResource(R.string.aura_log_close),
                message = stringResource(R.string.aura_log_close_no_changes),
                dismissText = stringResource(id = R.string.d_no),
                confirmText = stringResource(id = R.string.d_yes),
                onDismiss = { showCloseDialog = false },
                onConfirm = onClose,
                sheetState = sheetState
            )
        } else {
            onClose()
        }
    }
}

@Composable
fun RescueMedicationSection(
    action: AuraUiAction,
    selectedRescueMeds: ImmutableList<SelectedRescueMedication>,
    onViewAction: (AuraUiAction) -> Unit
) {
    var isExpanded by remember { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier
                .sentryTag("RescueMedication")
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.rescue_medication_subheader),
                style = LocalTextStyles.current.title3,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(modifier = Modifier.sentryTag("RescueMedication").weight(1f))
            // The checked track uses the alternate accent when LocalPreferenceEnabled is true.
            val trackColor =
                if (LocalPreferenceEnabled.current) LocalAppColors.current.accentAlternate else LocalAppColors.current.accent
            // The switch has no local state. It shows whether action is UsedRescueMeds and only
            // reports toggles, so it flips only when the caller passes a new action.
            Switch(
                checked = action is AuraUiAction.UsedRescueMeds,
                onCheckedChange = { checked -> onViewAction(AuraUiAction.OnUsedRescueMedsToggled(checked)) },
                colors = SwitchDefaults.colors(checkedTrackColor = trackColor)
            )
        }
        // The medication rows stay hidden unless action is UsedRescueMeds, even when
        // selectedRescueMeds is not empty.
        AnimatedVisibility(
            visible = action is AuraUiAction.UsedRescueMeds
        ) {
            val spaceBetweenItems = 4
            Column(
                modifier = Modifier.sentryTag("RescueMedication"),
                verticalArrangement = Arrangement.spacedBy(space = spaceBetweenItems.dp)
            ) {
                // Each row reports its own new value as a separate OnUsedRescueMedsChanged action.
                selectedRescueMeds.forEach { selectedRescueMedication ->
                    SelectableRescueMedicationRowItem(
                        selectedRescueMedication = selectedRescueMedication,
                        onChangedValue = { newValue ->
                            onViewAction(AuraUiAction.OnUsedRescueMedsChanged(newValue))
                        }
                    )
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .sentryTag("RescueMedication")
                .padding(top = 8.dp),
            color = LocalAppColors.current.divider
        )
    }
}
