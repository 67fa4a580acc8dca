/*
 * One free-text answer field: its id, its label and the entered text.
 */
package com.misano.feature.logging.questionnaire.ui

data class TextAnswerData(val id: String, val label: String, val text: String)
