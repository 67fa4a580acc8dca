/*
 * Fetches one questionnaire's details: getDetails passes the requested type to this use case's
 * invoke and returns that Result unchanged, so success and failure both reach the caller as given.
 */
package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.datastore.generated.model.Questionnaire
import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetQuestionnaireDetailsUseCase(
    val questionnaireRepository: QuestionnaireRepository,
    scopeMarker: ScopeMarker
) {
    suspend fun getDetails(type: QuestionnaireType): Result<Questionnaire> = invoke(type)
}
