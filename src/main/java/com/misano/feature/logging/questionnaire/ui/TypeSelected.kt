/*
 * Wraps a chosen QuestionnaireType as a QuestionnaireParams value.
 */
package com.misano.feature.logging.questionnaire.ui

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType

data class TypeSelected(val selectedType: QuestionnaireType) : QuestionnaireParams
