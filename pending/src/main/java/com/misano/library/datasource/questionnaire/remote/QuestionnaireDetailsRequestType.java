package com.misano.library.datasource.questionnaire.remote;

import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireDetailsResponseDTO;

import typecapture.CapturedType;

/**
 * Subclassing records GetQuestionnaireDetailsResponseDTO as a type argument that reflection can
 * read.
 */
public final class QuestionnaireDetailsRequestType extends CapturedType<GetQuestionnaireDetailsResponseDTO> {
}
