/*
 * Converts a seizure-frequency answer between enum values, camelCase backend strings and localized
 * labels. Each backendName is exactly one of the strings parse matches, so values round-trip.
 */
package com.misano.library.datasource.user.models

import android.content.Context
import com.misano.library.R

enum class SeizureFrequency {

    NOT_VERY_OFTEN,
    SOMETIMES,
    OFTEN,
    VERY_OFTEN,
    NOT_SELECTED;


    /**
     * These strings must stay identical to the branches in parse, or a saved value would read back
     * as NOT_SELECTED.
     */
    val backendName: String
        get() = when (this) {
            NOT_VERY_OFTEN -> "notVeryOften"
            SOMETIMES -> "sometimes"
            OFTEN -> "often"
            VERY_OFTEN -> "veryOften"
            NOT_SELECTED -> "notSelected"

        }

    fun getDisplayName(context: Context): String {
        return when (this) {
            NOT_VERY_OFTEN -> context.getString(R.string.user_seizure_frequency_not_very_often)
            SOMETIMES -> context.getString(R.string.user_seizure_frequency_sometimes)
            OFTEN -> context.getString(R.string.user_seizure_frequency_often)
            VERY_OFTEN -> context.getString(R.string.user_seizure_frequency_very_often)
            NOT_SELECTED -> context.getString(R.string.user_seizure_frequency_not_selected)

        }
    }


    companion object {

        /**
         * Matching is exact and case-sensitive: any other string, such as "Often", falls back to
         * NOT_SELECTED, so the explicit notSelected branch gives the same result as the fallback.
         */
        @JvmStatic
        fun parse(seizureFrequency:String): SeizureFrequency{
            return when(seizureFrequency) {
                "notVeryOften" -> NOT_VERY_OFTEN
                "sometimes" -> SOMETIMES
                "often" -> OFTEN
                "veryOften" -> VERY_OFTEN
                "notSelected" -> NOT_SELECTED
                else -> NOT_SELECTED
            }
        }
    }
}
