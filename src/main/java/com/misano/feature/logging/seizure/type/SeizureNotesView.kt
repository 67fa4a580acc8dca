/*
 * Shows the seizure notes page for the shared logging view model, reading the notes from its UI
 * state and sending each edit back through updateNotes.
 */
package com.misano.feature.logging.seizure.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.strings.R
import com.misano.feature.logging.components.NotesPage
import com.misano.feature.logging.seizure.SeizureLoggingViewModel
import com.misano.feature.logging.seizure.core.SeizureAnalytics

@Composable
internal fun SeizureNotesView(
    viewModel: SeizureLoggingViewModel,
    isEdit: Boolean = false,
    close: () -> Unit
) {
    // Collecting the state flow recomposes the page on each new emission, so edits made through
    // updateNotes show up in the field.
    val state by viewModel.uiState.collectAsState()

    // Log the view once when the screen is first composed
    LaunchedEffect(Unit) {
        viewModel.logEvent(SeizureAnalytics.NOTES_VIEWED)
    }

    // Null notes are shown as an empty field, isEdit is passed on as showCross, and back clicks
    // call close.
    NotesPage(
        showCross = isEdit,
        title = stringResource(R.string.fragment_log_seizure_notes_title),
        subtitle = stringResource(R.string.fragment_log_seizure_notes_subtitle),
        placeHolder = stringResource(R.string.fragment_log_seizure_notes_hint2),
        notes = state.notes ?: "",
        onNotesChanged = { viewModel.updateNotes(it) },
        onBackClicked = close,
    )
}
