/*
 * UI state for choosing a questionnaire type before starting a new response; loading is true while
 * types or details load.
 */
package com.misano.feature.logging.questionnaire.ui

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.collections.immutable.ImmutableSet

data class SelectType(
    val loading: Boolean,
    val questionnaireTypes: ImmutableSet<QuestionnaireType>,
    val selectedType: QuestionnaireType? = null,
) : UIState
