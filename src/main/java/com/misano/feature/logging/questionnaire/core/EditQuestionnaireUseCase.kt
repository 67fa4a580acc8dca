package com.misano.feature.logging.questionnaire.core

import com.amplifyframework.datastore.generated.model.QuestionnaireAnswer
import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class EditQuestionnaireUseCase(
    val questionnaireRepository: QuestionnaireRepository,
    scopeMarker: ScopeMarker
) {
    /**
     * Replaces the stored answers of the submitted response with this id (the invoke in
     * EditQuestionnaireUseCaseInvoke2), on the IO dispatcher, and returns the repository's result.
     */
    suspend fun edit(
        questionnaireType: String,
        questionnaireAnswers: ArrayList<QuestionnaireAnswer>
    ): Result<Unit> = invoke(questionnaireType, questionnaireAnswers)
}
