/*
 * Gson TypeToken subclass that keeps the GetQuestionnaireDetailsResponseDTO type available at
 * runtime.
 */
package com.misano.library.datasource.questionnaire.remote;

import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireDetailsResponseDTO;

import com.google.gson.reflect.TypeToken;

public final class QuestionnaireDetailsRequestType extends TypeToken<GetQuestionnaireDetailsResponseDTO> {
}
