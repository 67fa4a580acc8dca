package com.misano.feature.logging.questionnaire.ui

/** Starts loading: the types to choose from, or the saved response to edit. */
object InitAction : QuestionnaireParams

/** The screen has handled the one-shot viewEvent of [Questions]. */
object ClearAction : QuestionnaireParams

/** Loads the questions of the selected type. */
object TakeQuestionnaireClicked : QuestionnaireParams

object DeleteClicked : QuestionnaireParams

object ShareClicked : QuestionnaireParams

object SaveClicked : QuestionnaireParams
