/*
 * Response shape for the details query, whose property name must match the returned field.
 */
package com.misano.library.datasource.questionnaire.remote.dto

import androidx.annotation.Keep
import com.amplifyframework.datastore.generated.model.Questionnaire

@Keep
data class GetQuestionnaireDetailsResponseDTO(
    val getQuestionnaireDetails: Questionnaire
)
