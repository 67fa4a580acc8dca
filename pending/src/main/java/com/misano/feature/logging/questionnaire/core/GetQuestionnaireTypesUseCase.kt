package com.misano.feature.logging.questionnaire.core

import com.misano.core.coroutines.DispatcherProvider
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetQuestionnaireTypesUseCase(
    private val questionnaireRepository: QuestionnaireRepository,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Fetches the available questionnaire types on the IO dispatcher and returns the repository's
     * result unchanged.
     */
    suspend fun getTypes(): Result<*> {
        return withContext(Dispatchers.IO) {
            questionnaireRepository.retrieveTypes()
        }
    }
}
