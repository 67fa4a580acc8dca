/*
 * Replaces the answers of an already submitted questionnaire response and resubmits it, working on
 * the IO dispatcher.
 */
package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.QuestionnaireAnswer
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend operator fun EditQuestionnaireUseCase.invoke(
    questionnaireId: String,
    questionnaireAnswers: List<QuestionnaireAnswer>
): Result<Unit> {
  return withContext(Dispatchers.IO) {
    // The response is looked up by its identifier and the first match is taken, or null if the
    // query emits nothing.
    val submittedQuestionnaireResponse = questionnaireRepository.dataStore.query(
        QuestionnaireResponse::class,
        Where.identifier(QuestionnaireResponse::class.java, questionnaireId)
    ).firstOrNull()

    // This throws an IllegalStateException out of invoke rather than returning a failed Result.
    checkNotNull(submittedQuestionnaireResponse) { "No submitted questionnaire found with id $questionnaireId" }

    // The copy clears the answers field, puts the new list into responses, and keeps every other
    // field of the stored response.
    val updatedQuestionnaireResponse = submittedQuestionnaireResponse.copyOfBuilder()
        .answers(emptyList())
        .responses(questionnaireAnswers)
        .build()

    questionnaireRepository.submitQuestionnaire(
        response = updatedQuestionnaireResponse
    )
  }
}
