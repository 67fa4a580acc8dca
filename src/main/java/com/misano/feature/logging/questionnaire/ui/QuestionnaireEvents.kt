package com.misano.feature.logging.questionnaire.ui

/** Loading the types or the questions failed. */
object ErrorAction : QuestionnaireState

/** The response was deleted: the screen closes. */
object CloseAction : QuestionnaireState

/** The answers were submitted: the screen closes. */
object SaveAction : QuestionnaireState

/** The answers were submitted and are shared as [shareText]. */
data class ShareQuestionnaire(val shareText: String) : QuestionnaireState
