/*
 * Builds the GraphQL query that fetches a questionnaire's title and its questions with options for
 * a required String variable $label; LABEL_ARG holds that variable's name.
 */
package com.misano.library.datasource.questionnaire.remote.dto;

public final class GetQuestionnaireDetailsRequestDTOKt {

    public static final String getQuestionnaireDetailsRequestDTO() {
        return "query getQuestionnaireDetails($label: String!) { getQuestionnaireDetails(label: $label) { title questions { id title questionType options { id label } } } } ";
    }

    public static final String LABEL_ARG = "label";
}
