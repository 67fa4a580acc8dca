package com.misano.feature.logging.questionnaire.ui

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import app.collections.j_2

/**
 * selectedType stays null until TypeSelected, and taking a questionnaire requires it.
 */
data class SelectType(
    val loadingQuestions: Boolean,
    val questionnaireTypes: j_2<QuestionnaireType>,
    val selectedType: QuestionnaireType? = null,
) : UIState
