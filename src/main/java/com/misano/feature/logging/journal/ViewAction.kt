/*
 * Declares a sealed set of actions: data classes carry a payload, objects are payload-free
 * commands, so a when over ViewAction can be checked for exhaustiveness.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum

sealed interface ViewAction {
    data class MoodClicked(val mood: JournalMoodEnum) : ViewAction
    data class ReasonClicked(val reason: JournalEventReasonEnum) : ViewAction
    data class UpdateReasons(val selected: List<JournalEventReasonEnum>) : ViewAction
    data class UpdateDate(val epochMills: Long): ViewAction
    /**
     * Hour and minute are plain Ints and are not range-checked here.
     */
    data class UpdateTime(val hour: Int, val minute: Int): ViewAction
    data class UpdateNotes(val notes: String): ViewAction
    object DeleteEvent : ViewAction
    object SaveJournal : ViewAction
}
