/*
 * Response shape for the types query, holding the returned questionnaire labels.
 */
package com.misano.library.datasource.questionnaire.remote.dto

import androidx.annotation.Keep

@Keep
data class GetQuestionnaireTypesResponseDTO(
    val listQuestionnaireLabels: List<String>
)
