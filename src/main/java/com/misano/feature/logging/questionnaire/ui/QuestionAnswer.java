package com.misano.feature.logging.questionnaire.ui;

/**
 * Represents the answer to a question.
 */
public interface QuestionAnswer {
}
