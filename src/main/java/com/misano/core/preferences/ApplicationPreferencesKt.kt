/*
 * Defines the file name and keys that ApplicationPreferences stores under, and renaming one
 * orphans values already saved under the old string.
 */
@file:JvmName("ApplicationPreferencesKt")

package com.misano.core.preferences

internal const val APP_SETTINGS_FILE = "app_settings"

internal const val RETURNING_USER = "returning_user"

internal const val HELP_US_OPT_IN = "help_us_opt_in"

internal const val HAS_SEEN_REVIEW_PROMPT = "has_seen_review_prompt"

internal const val LAST_REVIEW_PROMPT_TIMESTAMP = "last_review_prompt_timestamp"

internal const val HIDE_TIMELINE_MEDICATION_REMINDERS = "hide_timeline_medication_reminders"
