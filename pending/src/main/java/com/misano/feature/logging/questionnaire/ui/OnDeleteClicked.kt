package com.misano.feature.logging.questionnaire.ui

import kotlinx.coroutines.flow.update

/**
 * Event when the user wants to delete the submitted form.
 */
private suspend fun QuestionnaireViewModel.onDeleteClicked() {
  // Without a saved questionnaireId nothing is deleted and the screen stays open.
  val qid = savedStateHandle.get<String>("questionnaireId") ?: return
  deleteQuestionnaire(qid)
  // Close the screen once the response is deleted.
  uiStateFlow.update {
    (it as? Questions)?.copy(viewEvent = CloseAction) ?: it
  }
}
