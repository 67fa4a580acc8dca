/*
 * Maps a questionnaire type's string id to its enum entry and display string resource; typeForId
 * returns null when no id matches.
 */
package com.misano.library.datasource.questionnaire.domain

import androidx.annotation.StringRes
import com.misano.library.R

enum class QuestionnaireType(val id: String, @StringRes val displayString: Int) {
    APPOINTMENT("appointment", R.string.select_questionnaire_type_appointment);

    companion object {
        fun typeForId(id: String): QuestionnaireType? {
            return entries.find { it.id == id }
        }
    }
}
