package com.misano.feature.logging.questionnaire.ui

import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.update

/**
 * Loads the questionnaire types to choose from for a new questionnaire.
 */
private suspend fun QuestionnaireViewModel.initNewQuestionnaire() {
  val types = persistentSetOf<QuestionnaireType>()
  // Shows the picker as loading, with no types and nothing selected, until the fetch returns.
  uiStateFlow.update {
    SelectType(loading = true, questionnaireTypes = types, selectedType = null)
  }
  fetchQuestionnaireDetails.getTypes()
    .onSuccess { questionnaireTypes ->
      uiStateFlow.update {
        SelectType(loading = false, questionnaireTypes = questionnaireTypes.toImmutableSet(), selectedType = null)
      }
    }
    .onFailure {
      // A failed type fetch leaves the picker and shows a Questions state with ErrorAction.
      uiStateFlow.update {
        Questions(viewEvent = ErrorAction)
      }
    }
}
