/*
 * Shows the journal notes editor by feeding the view model's current notes into NotesPage and
 * sending each edit back as an UpdateNotes action.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.strings.R

import com.misano.feature.logging.components.NotesPage

@Composable
internal fun JournalNotesView(
    viewModel: JournalLoggingViewModel,
    close: () -> Unit
) {
    // Collected as Compose state so the page recomposes when the stored notes change.
    val state = viewModel.state.collectAsState()

    NotesPage(
        showCross = false,
        title = stringResource(id = R.string.splf_notes_title),
        subtitle = null,
        placeHolder = stringResource(id = R.string.splf_notes_placeholder),
        notes = state.value.notes,
        onNotesChanged = { notes ->
            viewModel.dispatch(UpdateNotes(notes))
        },
        onBackClicked = close
    )
}
