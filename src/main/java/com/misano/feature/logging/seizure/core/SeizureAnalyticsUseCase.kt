/*
 * Turns a seizure-logging event into an analytics event name and logs it with an optional
 * parameter bundle. The invoke operator picks the edit or new-seizure name table by isEdit, and
 * logs only when that table returns a name. Both tables are exhaustive whens, so a new
 * SeizureAnalytics constant must get a branch in each before this compiles.
 */
package com.misano.feature.logging.seizure.core

import android.os.Bundle
import androidx.core.os.bundleOf
import com.misano.library.analytics.AnalyticsController

class SeizureAnalyticsUseCase(
    private val analyticsController: AnalyticsController,
) {
    /**
     * Callers invoke the instance as a function; bundle defaults to an empty Bundle, so events log
     * with no parameters.
     */
    operator fun invoke(
        event: SeizureAnalytics,
        isEdit: Boolean,
        bundle: Bundle = bundleOf()
    ) {
        val eventName = if (isEdit) {
            sendEditAnalytics(event)
        } else {
            sendNewEventAnalytics(event)
        }
        // A null name means the event has no counterpart in this flow and is dropped without
        // logging; for example, DELETE_VIDEO with isEdit false logs nothing.
        eventName?.let { analyticsController.logEvent(it, bundle) }

    }

    /**
     * New-seizure names use the log_seizure prefix; video deletion and change have no new-flow
     * event and return null.
     */
    private fun sendNewEventAnalytics(event: SeizureAnalytics): String? {
        return when (event) {
            SeizureAnalytics.DELETE_VIDEO -> null
            SeizureAnalytics.EDIT_PROMPT_CLICKED -> "log_seizure_edit_prompt.clicked"
            SeizureAnalytics.EDIT_PROMPT_VIEWED -> "log_seizure_edit_prompt.viewed"
            SeizureAnalytics.CHANGE_VIDEO -> null
            SeizureAnalytics.NEW_TYPE_VIEWED -> "log_seizure_type_type_new.viewed"
            SeizureAnalytics.NOTES_VIEWED -> "log_seizure_notes.viewed"
            SeizureAnalytics.SEIZURE_SUBMITTED -> "log_seizure.submitted"
            SeizureAnalytics.TIME_VIEWED -> "log_seizure_time.viewed"
            SeizureAnalytics.TYPE_NEW_COMPLETED -> "log_seizure_type_new.completed"
            SeizureAnalytics.TRIGGERS_VIEWED -> "log_seizure_triggers.viewed"
            SeizureAnalytics.VIDEO_COMPLETED -> "log_seizure_video.completed"
            SeizureAnalytics.VIDEO_VIEWED -> "log_seizure_video.viewed"
        }
    }

    /**
     * Edit names mirror the new-flow ones with an edit_seizure prefix, and every constant gets a
     * non-null name here.
     */
    private fun sendEditAnalytics(event: SeizureAnalytics): String? {
        return when (event) {
            SeizureAnalytics.DELETE_VIDEO -> "edit_seizure_video.deleted"
            SeizureAnalytics.EDIT_PROMPT_CLICKED -> "edit_seizure_edit_prompt.clicked"
            SeizureAnalytics.EDIT_PROMPT_VIEWED -> "edit_seizure_edit_prompt.viewed"
            SeizureAnalytics.CHANGE_VIDEO -> "edit_seizure_video.changed"
            SeizureAnalytics.NEW_TYPE_VIEWED -> "edit_seizure_type_type_new.viewed"
            SeizureAnalytics.NOTES_VIEWED -> "edit_seizure_notes.viewed"
            SeizureAnalytics.SEIZURE_SUBMITTED -> "edit_seizure.submitted"
            SeizureAnalytics.TIME_VIEWED -> "edit_seizure_time.viewed"
            SeizureAnalytics.TYPE_NEW_COMPLETED -> "edit_seizure_type_new.completed"
            SeizureAnalytics.TRIGGERS_VIEWED -> "edit_seizure_triggers.viewed"
            SeizureAnalytics.VIDEO_COMPLETED -> "edit_seizure_video.completed"
            SeizureAnalytics.VIDEO_VIEWED -> "edit_seizure_video.viewed"
        }
    }

}
