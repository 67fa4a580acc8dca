/*
 * Fetches questionnaire details and questionnaire labels over the Amplify GraphQL API. Each method
 * builds a SimpleGraphQLRequest from a request document, its variables, a response type and a Gson
 * variables serializer. It sends the request with Amplify.API.mutate and then maps the response
 * DTO to the one field callers need. Exceptions thrown by the call and responses without data both
 * end up as a failed Result rather than escaping.
 */
package com.misano.library.datasource.questionnaire.remote

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.datastore.generated.model.Questionnaire
import com.amplifyframework.kotlin.core.Amplify
import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireDetailsResponseDTO
import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireTypesResponseDTO
import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireDetailsRequestDTOKt.getQuestionnaireDetailsRequestDTO
import com.misano.library.datasource.questionnaire.remote.dto.GetQuestionnaireTypesRequestDTOKt.getQuestionnaireTypesRequestDTO
import timber.log.Timber

class QuestionnaireRemoteDataSource {
    /**
     * The label is sent as the GraphQL variable "label", and on success the Result holds the
     * response's getQuestionnaireDetails field.
     */
    suspend fun getQuestionnaireDetails(label: String): Result<Questionnaire> {
        val request = SimpleGraphQLRequest<GetQuestionnaireDetailsResponseDTO>(
            getQuestionnaireDetailsRequestDTO(),
            mapOf("label" to label),
            QuestionnaireDetailsRequestType().type,
            GsonVariablesSerializer()
        )

        // A response without data becomes a failed Result, not a thrown exception
        return runCatching {
            // Any exception thrown by this suspending call is captured by runCatching and becomes
            // a failure.
            val amplifyResponse = Amplify.API.mutate(request)
            if (!amplifyResponse.hasData()) {
                Timber.e("Error retrieving questionnaire details for $label")
                throw IllegalStateException("Could not retrieve questionnaire")
            }
            amplifyResponse
        }.map { amplifyResponse ->
            amplifyResponse.data.getQuestionnaireDetails
        }
    }

    /**
     * Sends no variables, and on success returns the labels copied into a new list by toList.
     */
    suspend fun getQuestionnaireTypes(): Result<List<String>> {
        val request = SimpleGraphQLRequest<GetQuestionnaireTypesResponseDTO>(
            getQuestionnaireTypesRequestDTO(),
            emptyMap(),
            QuestionnaireTypesRequestType().type,
            GsonVariablesSerializer()
        )
        return runCatching {
            val amplifyResponse = Amplify.API.mutate(request)
            // This is the same data check as in the details call, and its message is carried in
            // the failed Result.
            if (!amplifyResponse.hasData()) {
                Timber.e("Error retrieving questionnaire types")
                throw IllegalStateException("Error retrieving questionnaire types")
            }
            amplifyResponse
        }.map { amplifyResponse ->
            amplifyResponse.data.listQuestionnaireLabels.toList()
        }
    }
}
