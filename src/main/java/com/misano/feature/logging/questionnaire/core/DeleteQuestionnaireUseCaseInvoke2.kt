/*
 * Deletes a questionnaire on the IO dispatcher and reduces a successful result to Unit, passing
 * any failure through unchanged.
 */
package com.misano.feature.logging.questionnaire.core

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend operator fun DeleteQuestionnaireUseCase.invoke(questionnaireId: String): Result<Unit> {
  return withContext(Dispatchers.IO) {
    repository.deleteQuestionnaire(questionnaireId).map { }
  }
}
