package com.misano.feature.logging.questionnaire.ui

import kotlinx.coroutines.flow.update

/**
 * Event when the user wants to save the submitted raw response.
 */
private suspend fun QuestionnaireViewModel.onSaveClicked() {
  performSave()
  // SaveAction is emitted only if the state is still Questions after saving.
  uiStateFlow.update {
    (it as? Questions)?.copy(viewEvent = SaveAction) ?: it
  }
}
