/*
 * Stores tooltip display state in a private SharedPreferences file named "tooltips": one global
 * last-shown timestamp, plus per-tooltip never-show flags and show counts. Per-tooltip entries are
 * keyed by prefixing the tooltip key onto a fixed suffix, so one file holds every tooltip's state.
 */
package com.misano.library.datasource.tooltips

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val LAST_TOOLTIP_TIMESTAMP = "key_last_tooltip_timestamp"

private const val TOOLTIPS_FILE = "tooltips"
private const val TOOLTIP_NEVER_SHOW = "key_tooltip_never_show"
private const val TOOLTIP_TIMES_SHOWN = "key_tooltip_times_shown"

class TooltipPreferences(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        TOOLTIPS_FILE,
        Context.MODE_PRIVATE
    )

    /**
     * A value of 0 means no tooltip has been recorded yet; TooltipRepository treats 0 that way.
     */
    var lastTooltipTimestamp: Long
        get() = preferences.getLong(LAST_TOOLTIP_TIMESTAMP, 0)
        set(value) = preferences.edit { putLong(LAST_TOOLTIP_TIMESTAMP, value) }

    fun getIsMarkedAsNeverShow(key: String) = preferences.getBoolean(
        key.asPreferenceKey(TOOLTIP_NEVER_SHOW),
        false
    )

    fun setIsMarkedAsNeverShow(key: String, value: Boolean) {
        preferences.edit { putBoolean(key.asPreferenceKey(TOOLTIP_NEVER_SHOW), value) }
    }

    fun getTimesShown(key: String) = preferences.getInt(
        key.asPreferenceKey(TOOLTIP_TIMES_SHOWN),
        0
    )

    fun setTimesShown(key: String, value: Int) {
        preferences.edit { putInt(key.asPreferenceKey(TOOLTIP_TIMES_SHOWN), value) }
    }

    /**
     * Concatenates without a separator, for example "intro" becomes "introkey_tooltip_never_show".
     */
    private fun String.asPreferenceKey(key: String): String = "$this$key"
}
