/*
 * Gson TypeToken subclass that keeps the GetQuestionnaireTypesResponseDTO type available at
 * runtime.
 */
package com.misano.library.datasource.questionnaire.remote;

import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireTypesResponseDTO;

import com.google.gson.reflect.TypeToken;

public final class QuestionnaireTypesRequestType extends TypeToken<GetQuestionnaireTypesResponseDTO> {
}
