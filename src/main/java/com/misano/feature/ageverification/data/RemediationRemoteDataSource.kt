/*
 * Wraps three argument-free GraphQL operations for remediation (reading a deadline, starting it
 * and completing it), each returning a Result. Every function builds a request with an empty
 * variable map and a Gson serializer, sends it through Amplify's API, turns a response without
 * data into a failure, and maps a successful response to the single field it asked for.
 */
package com.misano.feature.ageverification.data

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.kotlin.core.Amplify
import coppa.remediation.CompleteRemediationResponseDto
import remediation.CoppaRemediationDeadlineResponseDto
import remediation.StartCoppaRemediationResponseDto
import timber.log.Timber

internal class RemediationRemoteDataSource {

    /**
     * Any exception thrown by the Amplify call, and a response lacking data, both come back as a
     * failed Result instead of being thrown to the caller.
     */
    suspend fun getDeadline() =
        SimpleGraphQLRequest<CoppaRemediationDeadlineResponseDto>(
            "query getRemediationDeadline { getCoppaRemediationDeadline} ",
            emptyMap<String, Any>(),
            AgeVerificationStateAdapter().getType(),
            GsonVariablesSerializer(),
        ).let { request ->
            runCatching {
                val response = Amplify.API.query(request)
                // When hasData() is false, the server sent no payload, and the throw lets
                // runCatching report that as a failure; unlike the mutations, this log leaves out
                // the GraphQL error messages.
                if (!response.hasData()) {
                    Timber.e("Error retrieving remediation deadline")
                    throw IllegalStateException("Error retrieving remediation deadline")
                }
                response
            }
        }
            .map { it.data.coppaRemediationDeadline }

    suspend fun startRemediation() =
        SimpleGraphQLRequest<StartCoppaRemediationResponseDto>(
            "mutation startRemediation { startCoppaRemediation} ",
            emptyMap<String, Any>(),
            AgeVerificationStatusAdapter().getType(),
            GsonVariablesSerializer(),
        ).let { request ->
            runCatching {
                val response = Amplify.API.mutate(request)
                if (!response.hasData()) {
                    // The error messages are joined with the default comma separator, so errors
                    // "a" and "b" log as "a, b".
                    Timber.e("Error starting remediation - ${response.errors.joinToString { it.message }}")
                    throw IllegalStateException("Error starting remediation")
                }
                response
            }
        }
            .map { it.data.startCoppaRemediation }

    suspend fun completeRemediation() =
        SimpleGraphQLRequest<CompleteRemediationResponseDto>(
            "mutation completeRemediation { completeCoppaRemediation} ",
            emptyMap<String, Any>(),
            AgeVerificationRecordAdapter().getType(),
            GsonVariablesSerializer(),
        ).let { request ->
            runCatching {
                val response = Amplify.API.mutate(request)
                if (!response.hasData()) {
                    Timber.e("Error completing remediation - ${response.errors.joinToString { it.message }}")
                    throw IllegalStateException("Error completing remediation")
                }
                response
            }
        }
            .map { it.data.completeCoppaRemediation }
}
