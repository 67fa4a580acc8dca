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
    // collectAsState recomposes this view whenever uiState emits, which keeps the notes text
    // current.
    val state = viewModel.uiState.collectAsState()
    NotesPage(
        isFocused = false,
        title = stringResource(R.string.splf_notes_title),
        null,
        placeholderText = stringResource(R.string.splf_notes_placeholder),
        jotNotesText = state.value.notes,
        onNewNotesUpdate = { viewModel.execute(SingleDoseViewAction.NotesChanged(it)) },
        onSaveAndExit = close
    )
}
