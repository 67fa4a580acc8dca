/*
 * Looks up a single stored questionnaire response by id on the IO dispatcher, returning the first
 * match or null when none exists, rather than a Result.
 */
package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend operator fun GetQuestionnaireUseCase.invoke(questionnaireId: String):
    QuestionnaireResponse? {
  return withContext(Dispatchers.IO) {
    repository.dataStore.query(
        QuestionnaireResponse::class,
        Where.identifier(QuestionnaireResponse::class.java, questionnaireId)
    ).firstOrNull()
  }
}
