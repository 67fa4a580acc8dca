/*
 * UI state showing a questionnaire's question sections; viewEvent carries a one-shot event such as
 * an error, share, save or close request.
 */
package com.misano.feature.logging.questionnaire.ui

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

data class Questions(
    val title: String = "",
    val questionSections: ImmutableSet<QuestionSection> = persistentSetOf(),
    val isEdit: Boolean = false,
    val submitVisible: Boolean = false,
    val viewEvent: QuestionnaireState? = null
) : UIState
