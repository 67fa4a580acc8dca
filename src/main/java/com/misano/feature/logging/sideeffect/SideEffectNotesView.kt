/*
 * Shows a notes page for side-effect logging that reads its text from the view model's state and
 * sends each edit back as a NotesChange action.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.feature.logging.components.NotesPage

/**
 * close is passed straight through as the back handler, so the caller decides what leaving the
 * page does.
 */
@Composable
fun SideEffectNotesView(
  viewModel: SideEffectLoggingViewModel,
  close: () -> Unit
) {

  // The notes shown are whatever the state holds, so typed text appears only after the view
  // model's state reflects the NotesChange.
  val state by viewModel.state.collectAsState()

  NotesPage(
    false,
    title = stringResource(R.string.splf_notes_title),
    null,
    placeHolder = stringResource(R.string.splf_notes_placeholder),
    notes = state.notes,
    onNotesChanged = { notes ->
      viewModel.handleAction(NotesChange(notes))
    },
    onBackClicked = close,
  )
}
