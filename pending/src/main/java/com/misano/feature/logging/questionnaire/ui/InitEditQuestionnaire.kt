package com.misano.feature.logging.questionnaire.ui

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.coroutines.flow.update

/**
 * Loads an existing questionnaire response with the given [questionnaireId] for editing.
 */
private suspend fun QuestionnaireViewModel.initEditQuestionnaire(questionnaireId: String) {
  val answerData = fetchQuestionnaireTypes(questionnaireId)
    ?: throw IllegalStateException("Could not find Questionnaire with questionnaireId $questionnaireId")
  questionnaireName = answerData.questionnaireLabel
  // The stored label doubles as the type id. An unknown label throws rather than showing the error
  // state.
  val type = QuestionnaireType.typeForId(questionnaireName)
    ?: throw IllegalStateException("Could not find Questionnaire details for id $questionnaireName")
  fetchQuestionnaireOptions.getDetails(type)
    .onSuccess { selectedQuestionnaire ->
      uiStateFlow.update {
        // The built state is also kept in questionsState. Submit is made visible for an edited
        // response.
        Questions(
          title = this@initEditQuestionnaire.questionnaireMapper.resourceProvider.getString(type.displayString),
          questionSections = this@initEditQuestionnaire.questionnaireMapper.toQuestions(selectedQuestionnaire, answerData),
          submitVisible = true
        ).also { questionsState = it }
      }
    }
    .onFailure {
      // Any failure to fetch details replaces the screen with an empty Questions that only carries
      // ErrorAction.
      uiStateFlow.update { Questions(viewEvent = ErrorAction) }
    }
}
