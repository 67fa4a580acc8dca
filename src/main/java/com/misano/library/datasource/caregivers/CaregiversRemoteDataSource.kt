/*
 * Wraps the caregiver GraphQL operations behind suspend methods that all go through the injected
 * Api. These operations list relationships, create and redeem invitations, and revoke
 * relationships. Each method builds its own request, sends it, and turns the response into a user
 * list, raw data or a Result. No state is kept between calls, so they can run in any order. The
 * methods report failures differently: acceptInvite wraps thrown exceptions in a Result, while the
 * others let exceptions from the Api propagate.
 */
package com.misano.library.datasource.caregivers

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.datastore.generated.model.CaregiverInvitation
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.amplifyframework.datastore.generated.model.CaregiverRelationshipType
import com.amplifyframework.datastore.generated.model.User
import com.amplifyframework.kotlin.api.Api
import com.misano.epsy.core.amplify.AmplifyComposables

import timber.log.Timber

class CaregiversRemoteDataSource(
    amplifyComposables: AmplifyComposables,
    private val api: Api) {

    // Returns the caregiver of the first complete relationship followed by every patient
    suspend fun getAvailableUsers(): List<User> {
        // Filled in a fixed order: the caregiver first, then the patients.
        val currentUser = mutableListOf<User>()

        // Only relationships whose ARCHIVED_AT is null are fetched, so archived links never reach
        // the list.
        val caregiverRelationshipsQuery =
            ModelQuery.list(CaregiverRelationship::class.java,
                CaregiverRelationship.ARCHIVED_AT.eq(null))

        val caregiverRelationshipsResult = api.query(caregiverRelationshipsQuery)

        val caregiverRelationships = caregiverRelationshipsResult.data.items.toList()

        // Relationships missing either side are only logged; the filter below drops them from the
        // result.
        caregiverRelationships.filter {
            it.caregiver == null || it.patient == null
        }.forEach {
            Timber.w("Incomplete relationship detected: $it")
        }

        val filteredRelationships = caregiverRelationships.filter {
            it.caregiver != null && it.patient != null
        }

        // With no complete relationships, the method returns an empty list. Example: complete
        // relationships (c1, p1) and (c2, p2) yield [c1, p1, p2], so c2 is left out.
        if (filteredRelationships.isNotEmpty()) {
            currentUser.add(filteredRelationships[0].caregiver)
            currentUser.addAll(filteredRelationships.map { it.patient })
        }

        Timber.d("Available user count: " + currentUser.size)

        return currentUser
    }

    /**
     * Resolves to success only when the call throws nothing and the response carries no GraphQL
     * errors; the returned relationship data is discarded.
     */
    suspend fun acceptInvite(inviteToken: String): Result<Unit> {
        // Applied to the mutation response when the request did not fail
        val onAccepted: (GraphQLResponse<String>) -> Result<Unit> = { response ->
            if (response.hasErrors()) {
                Result.failure(DataStoreException.GraphQLResponseException("Error accepting caregiver invite", response.errors))
            } else {
                Result.success(Unit)
            }
        }
        // Catches exceptions thrown while building or sending the request and turns them into a
        // failure. Responses that arrive go to onAccepted instead.
        return kotlin.runCatching {
            val acceptInvite =
                SimpleGraphQLRequest<String>(
                    "mutation acceptCaregiverInvitation(\$token: String!) { acceptCaregiverInvitation(token: \$token) { id createdAt updatedAt archivedAt userId patientUserId invitationId }}",
                    mapOf("token" to inviteToken),
                    CaregiverRelationshipTypeToken().type,
                    GsonVariablesSerializer()
                )

            api.mutate(acceptInvite)
        }.fold(onSuccess = onAccepted, onFailure = { Result.failure(it) })
    }

    /**
     * Always requests an invitation of type CAREGIVER. Exceptions from mutate are not caught here.
     */
    suspend fun generateInvite(): Result<CaregiverInvitation> {
        val generateInvite =
            SimpleGraphQLRequest<CaregiverInvitation>(
                "mutation generateCaregiverInvitation(\$type: CaregiverRelationshipType!) { generateCaregiverInvitation(type: \$type) { id userId createdAt expiresAt updatedAt secretToken relationshipType redemptionLimit link }}",
                mapOf("type" to CaregiverRelationshipType.CAREGIVER),
                CaregiverInvitationTypeToken().type,
                GsonVariablesSerializer()
            )

        val graphqlResult = api.mutate(generateInvite)

        // Success depends only on data being present, so a response with both data and errors
        // still counts as success.
        return if (graphqlResult.hasData()) {
            Result.success(graphqlResult.data)
        } else {
            Result.failure(DataStoreException.GraphQLResponseException("Error generating caregiver invite", graphqlResult.errors))
        }
    }

    /**
     * Sends the patient id as the userId variable and returns the response data without checking
     * for GraphQL errors.
     */
    suspend fun getCaregiversByPatientId(patientId: String): CaregiverRelationshipList {
        val caregiversRequest =
            SimpleGraphQLRequest<CaregiverRelationshipList>(
                "query listCaregiverRelationshipsByPatient(\$userId: ID!) { listCaregiverRelationshipsByPatient(userId: \$userId) { id createdAt updatedAt archivedAt userId patientUserId invitationId caregiver { id email name phoneNumber } patient { id email name phoneNumber } invitationId invitationId invitationId }}",
                mapOf("userId" to patientId),
                CaregiverRelationshipListTypeToken().type,
                GsonVariablesSerializer()
            )

        val caregiverRelationshipsResult = api.query(caregiversRequest)

        return caregiverRelationshipsResult.data
    }

    /**
     * Only the relationship's id is sent to the revoke mutation.
     */
    suspend fun removeCaregiver(caregiverRelationship: CaregiverRelationship): Result<Unit> {
        val generateInvite =
            SimpleGraphQLRequest<CaregiverRelationship>(
                "mutation revokeCaregiverRelationship(\$id: String!) { revokeCaregiverRelationship(id: \$id) { id }}",
                mapOf("id" to caregiverRelationship.id),
                CaregiverRelationshipRecordTypeToken().type,
                GsonVariablesSerializer()
            )

        val graphqlResult = api.mutate(generateInvite)

        // Any GraphQL error means failure. Otherwise the returned record is ignored and Unit is
        // reported.
        return if (graphqlResult.hasErrors()) {
            Result.failure(DataStoreException.GraphQLResponseException("Error removing caregiver", graphqlResult.errors))
        } else {
            Result.success(Unit)
        }
    }
}
