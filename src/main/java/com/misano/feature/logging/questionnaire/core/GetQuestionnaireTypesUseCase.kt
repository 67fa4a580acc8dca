/*
 * Lists the questionnaire types on offer: getTypes calls this use case's invoke and hands its
 * Result, a set of types, straight back to the caller.
 */
package com.misano.feature.logging.questionnaire.core

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetQuestionnaireTypesUseCase(
    val questionnaireRepository: QuestionnaireRepository,
    scopeMarker: ScopeMarker
) {
    suspend fun getTypes(): Result<Set<QuestionnaireType>> = invoke()
}
