/*
 * Notes screen for logging a single dose: it shows the view model's current notes in NotesPage,
 * and sends each edit back as a NotesChanged action.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.strings.R
import com.misano.feature.logging.components.NotesPage

@Composable
fun SingleMedDoseNotesView(
    viewModel: SingleMedDoseLoggingViewModel,
    close: () -> Unit
) {
    // Collecting uiState as Compose state makes the page recompose each time new notes are
    // emitted.
    val state = viewModel.uiState.collectAsState()
    NotesPage(
        showCross = false,
        title = stringResource(R.string.splf_notes_title),
        null,
        placeHolder = stringResource(R.string.splf_notes_placeholder),
        notes = state.value.notes,
        onNotesChanged = { viewModel.execute(SingleDoseViewAction.NotesChanged(it)) },
        onBackClicked = close
    )
}
