/*
 * Declares no methods, so implementing it only adds a shared type.
 */
package com.misano.feature.logging.questionnaire.ui;

public interface QuestionnaireParams {
}
