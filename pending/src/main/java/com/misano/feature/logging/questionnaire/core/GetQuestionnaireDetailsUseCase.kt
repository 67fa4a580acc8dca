package com.misano.feature.logging.questionnaire.core

import com.misano.core.coroutines.DispatcherProvider
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetQuestionnaireDetailsUseCase(
    private val questionnaireRepository: QuestionnaireRepository,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Fetches details for one questionnaire type on the IO dispatcher and passes the repository's
     * result through unchanged, whether it succeeds or fails.
     */
    suspend fun getDetails(type: QuestionnaireType): Result<*> {
        return withContext(Dispatchers.IO) {
            questionnaireRepository.retrieveDetails(type)
        }
    }
}
