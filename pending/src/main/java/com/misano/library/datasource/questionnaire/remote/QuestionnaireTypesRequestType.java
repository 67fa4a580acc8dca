package com.misano.library.datasource.questionnaire.remote;

import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireTypesResponseDTO;

import typecapture.CapturedType;

/**
 * Subclassing records GetQuestionnaireTypesResponseDTO as a type argument reflection can read.
 */
public final class QuestionnaireTypesRequestType extends CapturedType<GetQuestionnaireTypesResponseDTO> {
}
