/*
 * Loads the available questionnaire types as domain values on the IO dispatcher.
 */
package com.misano.feature.logging.questionnaire.core

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend operator fun GetQuestionnaireTypesUseCase.invoke(): Result<Set<QuestionnaireType>> {
  return withContext(Dispatchers.IO) {
    // Ids that typeForId does not recognise are dropped, and toSet collapses duplicates, so two
    // equal ids give one entry.
    questionnaireRepository.retrieveQuestionnaireTypes()
      .map { questionnaireTypeValues ->
        questionnaireTypeValues.mapNotNull { questionnaireTypeValue ->
            QuestionnaireType.typeForId(
              id = questionnaireTypeValue
            )
          }
          .toSet()
      }
  }
}
