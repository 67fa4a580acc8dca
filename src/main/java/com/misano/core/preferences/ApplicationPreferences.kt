/*
 * Persists app-level flags and a review-prompt timestamp in a private SharedPreferences file. Each
 * property reads its key again on every access, so it returns false when the key is unset. Setters
 * write through the core-ktx edit block, which applies changes asynchronously.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.core.content.edit

/**
 * Application-related preference store with methods to access them.
 */
class ApplicationPreferences(context: Context) {

    /**
     * Opened once per instance, and every property below reads and writes this same file.
     */
    private val preferences = context.getSharedPreferences(APP_SETTINGS_FILE, Context.MODE_PRIVATE)

    var returningUser: Boolean
        get() = preferences.getBoolean(RETURNING_USER, false)
        set(value) = preferences.edit { putBoolean(RETURNING_USER, value) }

    var helpUsOptIn: Boolean
        get() = preferences.getBoolean(HELP_US_OPT_IN, false)
        set(value) = preferences.edit { putBoolean(HELP_US_OPT_IN, value) }

    var hasSeenReviewPrompt: Boolean
        get() = preferences.getBoolean(HAS_SEEN_REVIEW_PROMPT, false)
        set(value) = preferences.edit { putBoolean(HAS_SEEN_REVIEW_PROMPT, value) }

    /**
     * Returns -1 when no timestamp has been stored, so callers can tell an unset value from a real
     * one.
     */
    var lastReviewPromptTimestamp: Long
        get() = preferences.getLong(LAST_REVIEW_PROMPT_TIMESTAMP, -1L)
        set(value) = preferences.edit { putLong(LAST_REVIEW_PROMPT_TIMESTAMP, value) }

    /**
     * `true` if this instance contained the
     * [LAST_REVIEW_PROMPT_TIMESTAMP] property when it was created
     */
    val hasLastReviewPromptTimestamp: Boolean = preferences.contains(LAST_REVIEW_PROMPT_TIMESTAMP)

    var hideTimelineMedicationReminders: Boolean
        get() = preferences.getBoolean(HIDE_TIMELINE_MEDICATION_REMINDERS, false)
        set(value) = preferences.edit { putBoolean(HIDE_TIMELINE_MEDICATION_REMINDERS, value) }

    /**
     * Removes any persisted application preferences
     */
    fun clear() {
        // Uses commit so the removal is written synchronously before returning, unlike the
        // setters, which apply in the background.
        preferences.edit(commit = true) { clear() }
    }
}
