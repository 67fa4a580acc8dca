/*
 * Event carrying the text a user typed into one text answer field.
 */
package com.misano.feature.logging.questionnaire.ui

data class TextAnswerInput(val answerData: TextAnswerData, val userText: String) :
    QuestionnaireParams
