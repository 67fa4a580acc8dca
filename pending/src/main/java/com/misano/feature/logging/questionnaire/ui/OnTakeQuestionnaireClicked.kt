package com.misano.feature.logging.questionnaire.ui

import kotlinx.coroutines.flow.update

/**
 * Event when the selected questionnaire type is taken: the questions
 * of the selected questionnaire are loaded.
 */
private suspend fun QuestionnaireViewModel.onTakeQuestionnaireClicked() {
  // Requires the picker state with a chosen type, otherwise it throws.
  val selectedType = (uiStateFlow.value as? SelectType)?.selectedType
    ?: throw IllegalStateException("TakeQuestionnaire called without a selected type")
  // Stores the type id as questionnaireName, the same value editing reads back from the saved
  // label.
  questionnaireName = selectedType.id
  uiStateFlow.update {
    (it as? SelectType)?.copy(loading = true)
      ?: throw IllegalStateException("Check failed.")
  }
  fetchQuestionnaireOptions.getDetails(selectedType)
    .onSuccess { selectedQuestionnaire ->
      uiStateFlow.update {
        // Answers are null because a new response has none yet.
        Questions(
          title = selectedQuestionnaire.title,
          questionSections = questionnaireMapper.toQuestions(selectedQuestionnaire, null)
        ).also { questionsState = it }
      }
    }
    .onFailure { uiStateFlow.update { Questions(viewEvent = ErrorAction) } }
}
