/*
 * Seizure-logging events, each turned into a new-flow or edit-flow analytics event name by
 * SeizureAnalyticsUseCase.
 */
package com.misano.feature.logging.seizure.core

enum class SeizureAnalytics {
    EDIT_PROMPT_VIEWED,
    EDIT_PROMPT_CLICKED,
    VIDEO_COMPLETED,
    SEIZURE_SUBMITTED,
    TYPE_NEW_COMPLETED,
    TIME_VIEWED,
    NOTES_VIEWED,
    DELETE_VIDEO,
    CHANGE_VIDEO,
    TRIGGERS_VIEWED,
    NEW_TYPE_VIEWED,
    VIDEO_VIEWED
}
