/*
 * Sends a GraphQL mutation with no variables through Amplify's API to request an export of the
 * user's data, and turns the reply into a Result that succeeds only when the server answers true.
 */
package com.misano.library.datasource.settings

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.kotlin.core.Amplify
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.google.gson.reflect.TypeToken

class DataExportRemoteSource {

    @Suppress("UNUSED")
    private data class DataExportResponse(val exportUserData: Boolean)

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so the response can be parsed into
     * DataExportResponse.
     */
    private class DataExportResponseType : TypeToken<DataExportResponse>()

    suspend fun exportData(): Result<Unit> {
        val request = SimpleGraphQLRequest<DataExportResponse>(
            """
             mutation MyMutation {
               exportUserData
             }
             """,
            emptyMap(),
            DataExportResponseType().type,
            GsonVariablesSerializer()
        )

        // A failing request is returned as a failed result
        val data = try {
            AmplifyDataStore

            Amplify.API.mutate(request).data
        } catch (e: Throwable) {
            return Result.failure(e)
        }

        /**
         * A null response or a false flag both become a failure.
         */
        return if (data?.exportUserData == true) {
            Result.success(Unit)
        } else {
            Result.failure(Throwable("exportUserData is false"))
        }
    }
}
