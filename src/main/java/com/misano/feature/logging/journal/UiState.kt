/*
 * Holds the journal UI state: the chosen mood, the displayed and selected reasons, notes, event
 * time and whether delete shows.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import java.time.ZonedDateTime

data class UiState(
    val showDelete: Boolean,
    val eventAt: ZonedDateTime = ZonedDateTime.now(),
    val selectedMoodEnum: JournalMoodEnum? = null,
    val displayReasons: Set<JournalEventReasonEnum> = emptySet(),
    val selectedReasons: Set<JournalEventReasonEnum> = emptySet(),
    val notes: String = "",
)
