/*
 * Converts time-since-diagnosis answers between enum values, backend range strings and localized
 * labels, with UNKNOWN as the catch-all.
 */
package com.misano.library.datasource.user.models

import android.content.Context
import com.misano.library.R

enum class TimeSinceDiagnosis {

    RECENTLY,
    A_FEW,
    A_WHILE,
    UNKNOWN;

    /**
     * UNKNOWN has no range; its empty name hits the else branch in parse, which returns UNKNOWN
     * again.
     */
    val backendName: String
        get() = when (this) {
            RECENTLY -> "1-2"
            A_FEW -> "3-4"
            A_WHILE -> "5+"
            UNKNOWN -> ""
        }

    fun getDisplayName(context: Context): String {
        return when (this) {
            RECENTLY -> context.getString(R.string.user_epilepsy_since_recently)
            A_FEW -> context.getString(R.string.user_epilepsy_since_a_few)
            A_WHILE -> context.getString(R.string.user_epilepsy_since_a_while)
            UNKNOWN -> ""
        }
    }


    companion object {

        /**
         * Accepts both the camelCase keys and the ranges from backendName, so "3-4" and "aFew"
         * both give A_FEW.
         */
        @JvmStatic
        fun parse(timeSinceDiagnosis:String):TimeSinceDiagnosis{
            return when(timeSinceDiagnosis) {
                "recently", "1-2" -> RECENTLY
                "aFew", "3-4" -> A_FEW
                "aWhile", "5+" -> A_WHILE
                else -> UNKNOWN
            }
        }
    }
}
