package com.misano.feature.logging.questionnaire.ui

/**
 * One question of a questionnaire: its id and title, and its answer (a [Text], [SingleSelect] or
 * [MultiSelect] with the options and what the user gave).
 */
data class QuestionSection(val id: String, val title: String, val answer: QuestionAnswer)
