/*
 * Maps a past-medication answer between enum values, the strings sent to the backend and localized
 * display labels. parse accepts either the backend string or a camelCase alias, so every
 * backendName round-trips back to its own value through parse.
 */
package com.misano.library.datasource.user.models

import android.content.Context
import com.misano.library.R

enum class PastMedication {

    ONE,
    TWO_OR_THREE,
    FOUR_OR_MORE,
    NOT_SURE,
    NOT_SELECTED;

    /**
     * Numeric-range or snake_case strings, unlike the camelCase aliases parse also accepts.
     */
    val backendName: String
        get() = when (this) {
            ONE -> "1"
            TWO_OR_THREE -> "2-3"
            FOUR_OR_MORE -> "4+"
            NOT_SURE -> "not_sure"
            NOT_SELECTED -> "not_selected"
        }

    fun getDisplayName(context: Context): String {
        return when (this) {
            ONE -> context.getString(R.string.user_medications_one)
            TWO_OR_THREE -> context.getString(R.string.user_medications_two_or_three)
            FOUR_OR_MORE -> context.getString(R.string.user_medications_four_or_more)
            NOT_SURE -> context.getString(R.string.user_medications_not_sure)
            NOT_SELECTED -> context.getString(R.string.user_medications_not_selected)
        }
    }

    companion object {

        /**
         * A null or unrecognized string falls back to NOT_SELECTED instead of throwing; for
         * example parse("5") gives NOT_SELECTED.
         */
        @JvmStatic
        fun parse(s:String?):PastMedication{
            return when(s){
                "not_selected", "notSelected" -> NOT_SELECTED
                "2-3", "twoOrThree" -> TWO_OR_THREE
                "not_sure", "notSure" -> NOT_SURE
                "1", "one" -> ONE
                "4+", "fourOrMore" -> FOUR_OR_MORE
                else -> NOT_SELECTED
            }
        }
    }
}
