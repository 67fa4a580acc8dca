/*
 * Shows the aura notes screen by passing the view model's current notes into the shared notes page
 * and sending each edit back as a NotesChanged action. The back button calls the given close
 * callback directly.
 */
package com.misano.feature.logging.aura

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R as StringsR
import com.misano.feature.logging.components.NotesPage

@Composable
internal fun AuraNotesView(viewModel: AuraLoggingViewModel, close: () -> Unit) {
    // Collecting the state flow redraws the page whenever the notes change, so edits sent to the
    // view model show up here.
    val state by viewModel.uiState.collectAsState()

    NotesPage(
        showCross = false,
        title = stringResource(StringsR.string.splf_notes_title),
        subtitle = null,
        placeHolder = stringResource(StringsR.string.splf_notes_placeholder),
        notes = state.notes,
        onNotesChanged = { viewModel.onViewAction(NotesChanged(it)) },
        onBackClicked = close,
    )
}
