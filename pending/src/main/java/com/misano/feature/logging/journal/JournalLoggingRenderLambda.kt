/*
 * Lays out the journal logging form as one padded column: date and time with a divider, mood,
 * reasons and notes, plus a delete button only when editing. Each input callback is wrapped in a
 * lambda that builds a JournalUpdate (UpdateTime, UpdateDate, MoodClicked, ReasonClicked) and
 * hands it to onViewAction. Opening the full reason list and the notes editor goes through
 * navigator instead. The delete button never deletes anything itself; it only sets
 * deleteDialogState to true.
 */
package com.misano.feature.logging.journal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import app.button.ButtonIcon
import buttons.SecondaryButtonStyle
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.feature.logging.components.DateTimeField
import com.misano.feature.logging.components.NotesView
import frozen.FrozenSet
import app.symptoms.LocalAppColors
import java.time.ZonedDateTime

/**
 * Content of the journal logging screen: date and time, mood, reasons and notes, plus a
 * delete button when an existing entry is being edited.
 */
@Composable
fun JournalLoggingRenderLambda(
    mood: JournalMoodEnum?,
    onViewAction: (JournalUpdate) -> Unit,
    displayReasons: FrozenSet<JournalEventReasonEnum>,
    selectedReasons: FrozenSet<JournalEventReasonEnum>,
    navigator: JournalLoggingNavigator,
    notes: String,
    isEdit: Boolean,
    eventAt: ZonedDateTime,
    deleteDialogState: MutableState<Boolean>,
) {
    // The 16dp top gap sits outside the column, so it is not part of the 32dp spacing between
    // sections.
    Spacer(Modifier.height(16.dp))
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Nested column keeps the date field and its divider together as one section, so the 32dp
        // spacing does not separate them.
        Column {
            // Callbacks are remembered with onViewAction as key, so they are rebuilt only when
            // that callback changes and not on every recomposition.
            DateTimeField(
                eventAt,
                remember(onViewAction) { { hour, minute -> onViewAction(UpdateTime(hour, minute)) } },
                remember(onViewAction) { { date -> onViewAction(UpdateDate(date)) } },
            )
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
        MoodSelector(mood, remember(onViewAction) { { onViewAction(MoodClicked(it)) } })
        // The third argument toggles one reason through ReasonClicked; the fourth opens the full
        // reason picker through the navigator.
        JournalReasonSets(
            displayReasons,
            selectedReasons,
            remember(onViewAction) { { onViewAction(ReasonClicked(it)) } },
            remember(navigator) { navigator::openReasons },
        )
        // Tapping notes opens the notes editor through the navigator rather than editing text in
        // place.
        NotesView(notes, onClick = remember(navigator) { navigator::openNotes })

        // Deleting is only offered for an existing entry.
        if (isEdit) {
            val deleteLabel = stringResource(2132018280)
            val deleteIcon = ButtonIcon(painterResource(2131231346))
            // The click lambda only sets deleteDialogState to true.
            m0_2.a(
                deleteLabel,
                remember { { deleteDialogState.value = true } },
                Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
                false,
                SecondaryButtonStyle,
                deleteIcon,
                currentComposer,
                262192,
                8,
            )
        }
    }
}
