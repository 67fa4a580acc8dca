package com.misano.feature.logging.questionnaire.ui

/**
 * One option of a single or multiple choice question: its id, its label and whether it is
 * selected.
 */
data class AnswerData(val id: String, val label: String, val selected: Boolean)
