package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.datastore.generated.model.QuestionnaireAnswer
import com.misano.core.coroutines.DispatcherProvider
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class EditQuestionnaireUseCase(
    private val questionnaireRepository: QuestionnaireRepository,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Replaces the stored answers for the questionnaire whose label matches questionnaireType, on
     * the IO dispatcher, and returns the repository's result as is.
     */
    suspend fun edit(
        questionnaireType: String,
        questionnaireAnswers: ArrayList<QuestionnaireAnswer>
    ): Result<*> {
        return withContext(Dispatchers.IO) {
            questionnaireRepository.editQuestionnaireAnswers(
                questionnaireLabel = questionnaireType,
                newRespose = questionnaireAnswers
            )
        }
    }
}
