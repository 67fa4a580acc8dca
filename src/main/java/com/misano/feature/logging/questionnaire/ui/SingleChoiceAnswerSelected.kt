/*
 * Event that picks one option of a single-choice question, clearing the others.
 */
package com.misano.feature.logging.questionnaire.ui

data class SingleChoiceAnswerSelected(val answerData: AnswerData) : QuestionnaireParams
