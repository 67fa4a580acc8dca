/*
 * Shows the seizure logging form built from the view model's UI state. Field edits go to the view
 * model, and navigation requests go to the page callback. SeizureLoggingPageView collects the
 * state and reacts to one-shot notify actions: it either shows a toast and closes, or shows a
 * toast and then a "new seizure added" prompt. It hands Render plain lambdas, so the previews can
 * draw the layout with no-op handlers and no view model. Render keeps its own flags for the delete
 * and close sheets.
 */
package com.misano.feature.logging.seizure

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.components.DateView
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.DurationView
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.loggingScaffoldColorsFor
import com.misano.feature.logging.seizure.core.SeizureAnalytics
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.library.toaster.ToasterType

/**
 * Connects the view model to Render and owns the post-save prompt. Delete is wired here so the
 * toast, the deletion and the page close all happen from one place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SeizureLoggingPageView(
    viewModel: SeizureLoggingViewModel,
    callback: SeizureLoggingPageCallback
) {
    // Each new uiState emission recomposes the page, so every field below always reflects the
    // latest state.
    val uiState by viewModel.uiState.collectAsState()

    // Plain remember, not rememberSaveable, so the prompt flag survives recomposition but resets
    // to false if the composable is recreated.
    var showNewSeizureAdded by remember { mutableStateOf(false) }

    // Keyed on notifyAction, so the block runs again only when the action value changes. The same
    // action re-emitted unchanged does not fire it twice.
    LaunchedEffect(uiState.notifyAction) {
        when (val action = uiState.notifyAction) {
            is NotifyActions.ShowSuccess -> {
                // On success the page closes straight away, so the action is not cleared.
                callback.showToast(action.toasterType)
                callback.closePage()
            }

            is NotifyActions.ShowNewSeizureAdded -> {
                callback.showToast(action.toasterType)
                // Setting this flag adds the prompt sheet further down to the composition.
                showNewSeizureAdded = true
                // Consumed, so the page coming back (from its notes, triggers, video) shows neither again.
                viewModel.clearAction()
            }

            else -> {}
        }
    }

    // Delete runs in this order: confirmation toast, then deleteSeizure, then closePage. The page
    // closes without waiting for any deletion result.
    Render(
        uiState = uiState,
        callback = callback,
        showDelete = uiState.isEdit,
        clickTrigger = viewModel::clickTrigger,
        deleteSeizureEvent = {
            callback.showToast(ToasterType.CONFIRM_DELETE)
            viewModel.deleteSeizure()
            callback.closePage()
        },
        logEvent = viewModel::logEvent,
        saveSeizure = viewModel::saveSeizure,
        selectType = viewModel::selectType,
        shouldConfirmClose = viewModel::shouldShowDiscardDialog,
        updateAwareness = viewModel::updateAwareness,
        updateDate = viewModel::updateDate,
        updateDuration = viewModel::updateDuration,
        updateIntensity = viewModel::updateIntensity,
        updateTime = viewModel::updateTime
    )

    if (showNewSeizureAdded) {
        // Keyed on Unit inside the if, so the view is logged once each time the prompt enters
        // composition. If the flag goes false and then true again, it is logged again.
        LaunchedEffect(Unit) {
            viewModel.logEvent(SeizureAnalytics.EDIT_PROMPT_VIEWED)
        }
        val sheetState = rememberModalBottomSheetState()
        // Dismissing only hides the prompt and keeps the user on the page, while a dismiss request
        // closes the page. The positive button logs the click and opens the profile's seizure list
        // without clearing the flag.
        BottomSheetModal(
            title = stringResource(R.string.dialog_new_seizure_added_title),
            body = stringResource(R.string.dialog_new_seizure_added_body),
            positiveButton = stringResource(R.string.dialog_new_seizure_added_go_to_profile_btn),
            negativeButton = stringResource(R.string.close),
            onDismissed = {
                showNewSeizureAdded = false
            },
            onPositiveButtonPress = {
                viewModel.logEvent(SeizureAnalytics.EDIT_PROMPT_CLICKED)
                callback.openProfileSeizures()
            },
            sheetState = sheetState,
            onDismissRequest = callback::closePage,
        )
    }
}

/**
 * Takes only state and lambdas, with no view model. That lets the previews call it with empty
 * handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Render(
    uiState: SeizureLoggingUiState,
    callback: SeizureLoggingPageCallback,
    showDelete: Boolean,
    clickTrigger: (value: SeizureEventTriggerEnum) -> Unit,
    deleteSeizureEvent: () -> Unit,
    logEvent: (event: SeizureAnalytics) -> Unit,
    saveSeizure: () -> Unit,
    selectType: (SeizureType) -> Unit,
    shouldConfirmClose: () -> Boolean,
    updateAwareness: (value: YesNoEnum) -> Unit,
    updateDate: (milliseconds: Long) -> Unit,
    updateDuration: (milliseconds: Int?) -> Unit,
    updateIntensity: (value: SeizureEventIntensityEnum) -> Unit,
    updateTime: (hour: Int, minute: Int) -> Unit,
) {
    // The delete confirmation shows only while this is true. The delete button sets it, and
    // dismissing the sheet clears it.
    var showDeleteSheet by remember { mutableStateOf(false) }
    // Set by both the close button and system back. Whether a confirmation actually appears is
    // decided further down.
    var showCloseSheet by remember { mutableStateOf(false) }
    // Used only by the discard confirmation sheet. The delete sheet is given no sheet state here.
    val sheetState = rememberModalBottomSheetState()
    val colorPalette = Palette.Seizure
    val colors = loggingScaffoldColorsFor(colorPalette)

    // Intercepts system back so it follows the same confirm-or-close path as the close button,
    // instead of leaving the page directly.
    BackHandler { showCloseSheet = true }
    LoggingScaffold(
        title = stringResource(R.string.logging_seizure_seizure),
        colors = colors,
        onCloseClicked = {
            showCloseSheet = true
        },
        icon = {
            Icon(
                painter = painterResource(UiR.drawable.seizure_logging_illustration),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp),
                tint = colorPalette.iconColor
            )
        },
        ctas = {
            PrimaryButtonBig(
                text = stringResource(R.string.logging_seizure_save),
                onClick = saveSeizure,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
        },
        content = {
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Date, optional duration and the divider sit in their own column. This keeps the
                // outer 32dp spacing from separating them.
                Column {
                    DateView(
                        loggedAt = uiState.eventAt,
                        updateDate = updateDate,
                        updateTime = updateTime,
                        logEvent = logEvent
                    )
                    // The duration picker is hidden entirely when the state says duration can't be
                    // logged. Whatever duration is held is then neither shown nor editable here.
                    if (uiState.canLogDuration) {
                        DurationView(
                            duration = uiState.duration,
                            updateDuration = updateDuration
                        )
                    }
                    HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
                }
                // Adding a new type is a navigation step and goes to the callback. Choosing an
                // existing type goes through selectType to the view model.
                SeizureTypeView(
                    seizureTypes = SeizureTypesList(uiState.seizureTypes),
                    onSelected = selectType,
                    onAddNewSeizureType = callback::addNewSeizureType
                )
                AwareView(
                    selected = uiState.awareness,
                    onSelected = updateAwareness
                )
                IntensityView(
                    selected = uiState.intensityEnum,
                    onSelected = updateIntensity
                )
                // Tapping a trigger toggles it through the view model, while adding one navigates
                // away through the callback.
                TriggersView(
                    displayTriggers = uiState.displayTriggers,
                    selectedTriggers = uiState.selectedTriggers,
                    onTriggerClicked = clickTrigger,
                    onAddClicked = callback::addTrigger
                )
                // Notes and video are only shown here. Editing either goes through the callback.
                SeizureNotesView(
                    notes = uiState.notes,
                    video = uiState.videoState,
                    editNotes = callback::editNotes,
                    editVideo = callback::editVideo
                )
                // The caller passes uiState.isEdit, so only an existing event can be deleted. The
                // button opens a confirmation rather than deleting directly.
                if (showDelete) {
                    SecondaryButton(
                        text = stringResource(R.string.logging_seizure_delete),
                        onClick = { showDeleteSheet = true },
                        secondaryButtonType = SecondaryButtonType.Alert,
                        iconType = IconType.EndIcon(painterResource(UiR.drawable.ic_trash)),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 40.dp)
                    )
                }
                // Adds 92dp at the end of the content, below the last item. The save button is
                // aligned to the bottom centre with 16dp padding.
                Spacer(Modifier.height(92.dp))
            }
        }
    )

    if (showDeleteSheet) {
        val title = stringResource(R.string.seizure_details_delete_dialog_title)
        val message = stringResource(R.string.seizure_details_delete_dialog_message)
        // Confirming runs the caller's delete action, and dismissing just hides the sheet.
        DeleteEventSheet(
            title = title,
            body = message,
            onDismissed = { showDeleteSheet = false },
            onPositiveButtonPress = deleteSeizureEvent
        )
    }
    if (showCloseSheet) {
        // Evaluated during composition on every recomposition while the flag is true. The answer
        // therefore comes from the view model's current state each time.
        if (shouldConfirmClose()) {
            val title = stringResource(R.string.seizure_logging_discard_dialog_title)
            val message = stringResource(R.string.seizure_logging_discard_dialog_body)
            val primaryText = stringResource(R.string.splf_bottom_sheet_discard_yes)
            val secondaryText = stringResource(R.string.splf_bottom_sheet_discard_no)

            // Confirming the discard closes the page. Declining or dismissing clears the flag and
            // keeps the edits.
            BottomSheetModal(
                title = title,
                body = message,
                positiveButton = primaryText,
                negativeButton = secondaryText,
                onDismissed = { showCloseSheet = false },
                onPositiveButtonPress = callback::closePage,
                sheetState = sheetState,
            )
        } else LaunchedEffect(Unit) {
            // The flag is reset first so a later close or back press can set it true again and
            // launch a new effect.
            showCloseSheet = false
            callback.closePage()
        }
    }
}

/**
 * A blank form, as a new log starts, for the previews.
 */
private fun previewState(): SeizureLoggingUiState = SeizureLoggingUiState()

/**
 * Draws the blank form with no delete button, in both light and night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SeizureLoggingViewDefaultPreview() {
    // Render reads theme values such as EpsyTheme.colors, so it has to be wrapped in the theme.
    EpsyTheme {
        Render(
            uiState = previewState(),
            callback = object : SeizureLoggingPageCallback {
                override fun showToast(toasterType: ToasterType) {}
                override fun closePage() {}
                override fun openProfileSeizures() {}
                override fun addNewSeizureType() {}
                override fun addTrigger() {}
                override fun editNotes() {}
                override fun editVideo() {}
            },
            showDelete = false,
            clickTrigger = {},
            deleteSeizureEvent = {},
            logEvent = {},
            saveSeizure = {},
            selectType = {},
            shouldConfirmClose = { false },
            updateAwareness = {},
            updateDate = {},
            updateDuration = {},
            updateIntensity = {},
            updateTime = { _, _ -> },
        )
    }
}

/**
 * Same as the default preview except showDelete is true, so the delete button appears on the same
 * blank state.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SeizureLoggingViewEditPreview() {
    EpsyTheme {
        Render(
            uiState = previewState(),
            callback = object : SeizureLoggingPageCallback {
                override fun showToast(toasterType: ToasterType) {}
                override fun closePage() {}
                override fun openProfileSeizures() {}
                override fun addNewSeizureType() {}
                override fun addTrigger() {}
                override fun editNotes() {}
                override fun editVideo() {}
            },
            showDelete = true,
            clickTrigger = {},
            deleteSeizureEvent = {},
            logEvent = {},
            saveSeizure = {},
            selectType = {},
            shouldConfirmClose = { false },
            updateAwareness = {},
            updateDate = {},
            updateDuration = {},
            updateIntensity = {},
            updateTime = { _, _ -> },
        )
    }
}
