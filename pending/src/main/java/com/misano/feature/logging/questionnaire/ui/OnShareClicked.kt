package com.misano.feature.logging.questionnaire.ui

import app.analytics.events.FlowAnalyticsEvent
import kotlinx.coroutines.flow.update

/**
 * Event when a user wants to share a questionnaire
 */
private suspend fun QuestionnaireViewModel.onShareClicked() {
  val currentUiState = uiStateFlow.value
  // Sharing needs loaded questions. Any other state throws before anything is saved.
  check(currentUiState is Questions)
  performSave()
  val answers = mutableMapOf<String, String>().apply {
    currentUiState.questionSections.forEach { section ->
      val answer = when (val answerRepr = section.answer) {
        is DataRepresentation.Text -> answerRepr.answerData.firstOrNull()?.text
        is DataRepresentation.SingleSelect -> answerRepr.answerData.firstOrNull { it.selected }?.label
        is DataRepresentation.MultiSelect -> answerRepr.answerData.filter { it.selected }
          .joinToString(separator = "\n\n") { it.label }
      }.orEmpty()
      // Keyed by section title, so sections sharing a title keep only the later answer. Unanswered
      // sections map to an empty string.
      this[section.title] = answer
    }
  }
  // Two sections give "1. Mood\n\nGood\n\n2. Sleep\n\nPoor". trimEnd drops the trailing blank
  // lines.
  val shareText = buildString {
    answers.entries.forEachIndexed { index, questions ->
      append(index + 1)
      append(". ")
      append(questions.key)
      append("\n\n")
      append(questions.value)
      append("\n\n")
    }
  }.trimEnd()
  baseTracker.track(
    FlowAnalyticsEvent().apply {
      eventName = "questionnaire.shared"
    },
    null
  )
  uiStateFlow.update {
    (it as? Questions)?.copy(viewEvent = ShareQuestionnaire(shareText)) ?: it
  }
}
