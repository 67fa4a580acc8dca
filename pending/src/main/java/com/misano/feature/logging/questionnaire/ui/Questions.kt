package com.misano.feature.logging.questionnaire.ui

import app.collections.j_2
import kotlinx.collections.immutable.persistentSetOf

/**
 * viewEvent is one-shot: ClearAction resets it to null after it is handled.
 */
data class Questions(
    val title: String = "",
    val questionSections: j_2<QuestionSection> = persistentSetOf(),
    val isEdit: Boolean = false,
    val viewEvent: QuestionnaireState? = null
) : UIState
