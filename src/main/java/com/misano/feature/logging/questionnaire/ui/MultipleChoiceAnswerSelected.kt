/*
 * Event for toggling one option of a multiple-choice question.
 */
package com.misano.feature.logging.questionnaire.ui

data class MultipleChoiceAnswerSelected(val answerData: AnswerData) : QuestionnaireParams
