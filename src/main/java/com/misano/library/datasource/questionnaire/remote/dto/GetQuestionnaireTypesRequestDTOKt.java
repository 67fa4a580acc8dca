/*
 * Returns fixed GraphQL query text with no variables that requests listQuestionnaireLabels.
 */
package com.misano.library.datasource.questionnaire.remote.dto;

public final class GetQuestionnaireTypesRequestDTOKt {

    public static final String getQuestionnaireTypesRequestDTO() {
        return "query getQuestionnaireTypes { listQuestionnaireLabels} ";
    }
}
