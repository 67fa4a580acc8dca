/*
 * Loads the pre-appointment questionnaire with a custom GraphQL request and reads, saves and
 * deletes completed questionnaire responses through the DataStore helpers. getQuestionnaireDetails
 * builds the request that getPreAppointmentQuestionnaire sends. Completed responses come from a
 * subscribe flow filtered by user id.
 */
package com.misano.epsy.ui.questionnaires

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.amplifyframework.datastore.generated.model.Questionnaire
import com.amplifyframework.kotlin.core.Amplify
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.epsy.utils.CustomMutationFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuestionnaireRepository {

    suspend fun getPreAppointmentQuestionnaire(): com.amplifyframework.datastore.generated.model.Questionnaire? {
        // The request is sent through mutate with the custom document; data holds the parsed
        // GetAppointmentQuestionnaireDetailsResponse.
        val response = Amplify.API.mutate(getQuestionnaireDetails())
        return response.data.getAppointmentQuestionnaireDetails
    }

    /**
     * Only responses whose USER_ID equals userId are emitted, each emission copied into a mutable
     * list.
     */
    suspend fun getCompletedQuestionnaires(userId: String): Flow<MutableList<AppointmentQuestionnaireResponse>> {
        return subscribe(
            AppointmentQuestionnaireResponse::class,
            AppointmentQuestionnaireResponse.USER_ID.eq(userId)
        ).map { it.toMutableList() }
    }

    private fun getQuestionnaireDetails(): GraphQLRequest<GetAppointmentQuestionnaireDetailsResponse> {
        // No variables are sent: an empty map is serialized with Gson.
        return SimpleGraphQLRequest(
            CustomMutationFactory.preAppointmentQuestionnaire,
            emptyMap<String, Any>(),
            GetAppointmentQuestionnaireDetailsResponse::class.java,
            GsonVariablesSerializer()
        )
    }

    suspend fun submitQuestionnaire(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        AmplifyDataStore.save(completedQuestionnaire)
    }

    suspend fun deleteQuestionnaire(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        AmplifyDataStore.delete(completedQuestionnaire)
    }
}
