/*
 * Fetches the full questionnaire for a given type by that type's id, on the IO dispatcher, passing
 * the repository's Result back unchanged.
 */
package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.datastore.generated.model.Questionnaire
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend operator fun GetQuestionnaireDetailsUseCase.invoke(
    questionnaireType: QuestionnaireType
): Result<Questionnaire> {
  return withContext(Dispatchers.IO) {
    questionnaireRepository.retrieveQuestionnaireDetails(
      id = questionnaireType.id
    )
  }
}
