/*
 * Shows the appointment notes screen by handing the view model's current notes to the shared notes
 * page and turning each text edit into a notes-changed action for the view model.
 */
package com.misano.feature.logging.appointment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.feature.logging.components.NotesPage

@Composable
fun AppointmentNotesView(
        viewModel: AppointmentViewModel,
        close: () -> Unit,
) {
    // Collecting the flow as state makes the page recompose with the newest notes after each
    // action updates the view model.
    val state by viewModel.uiStateFlow.collectAsState()

    NotesPage(
            showCross = false,
            title = stringResource(R.string.splf_appointment_notes_title),
            subtitle = null,
            placeHolder = stringResource(R.string.splf_appointment_notes_hint),
            notes = state.notes,
            onNotesChanged = { viewModel.handleAction(NotesChanged(it)) },
            onBackClicked = close,
    )
}
