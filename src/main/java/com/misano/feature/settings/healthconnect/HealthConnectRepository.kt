/*
 * Keeps Health Connect sync state in SecurePreferences and uploads health records through
 * Amplify's GraphQL API. syncAllData builds one mutation and one variable map, grouped per data
 * type, and wraps Amplify's callbacks in a suspend call that returns a Result. A denial counter
 * decides whether to ask for permissions again.
 */
package com.misano.feature.settings.healthconnect

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.core.Amplify
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.preferences.SecurePreferences
import java.time.LocalDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class HealthConnectRepository(
    private val securePreferences: SecurePreferences,
    private val appIoCoroutineScope: AppIoCoroutineScope
) {
    /**
     * Reads the text written by updateLastHealthSyncTime; the empty default means no sync yet, so
     * null is returned.
     */
    val lastHealthSyncTime: LocalDateTime?
        get() {
            val saved = securePreferences.read(
                LAST_HEALTH_SYNC_KEY,
                ""
            )
            return if (saved.isNotBlank()) {
                LocalDateTime.parse(saved)
            } else {
                null
            }
        }

    /**
     * The time part is always zero, so toString gives a yyyy-MM-ddT00:00 form that
     * LocalDateTime.parse can read back.
     */
    fun updateLastHealthSyncTime() {
        // A sync reads up to today's midnight, so the next one starts there.
        securePreferences.write(
            LAST_HEALTH_SYNC_KEY,
            LocalDateTime.now().toLocalDate().atStartOfDay().toString()
        )
    }

    suspend fun syncAllData(items: List<HealthModel>): Result<GraphQLResponse<SyncDataResponse>> {
        // groupBy keeps first-seen key order, so the parameter list, the fields and the variables
        // line up per type; items of types A, A, B give two groups.
        val params = items.groupBy { it.dataTypeModel }

        val mutation =
            "mutation CreateHealthData(\n${params.keys.joinToString(
                separator = ", \n",
                postfix = "\n"
            ) { it.formatInputType() }}) {\n" +
                "${params.keys.joinToString(separator = "\n") { it.formatValue() }}\n" +
                "}"

        // Each recordOf result becomes one map entry; toMap keeps the last one if two share a key.
        val variables = params
            .map { (healthDataModel, healthModels) ->
                healthDataModel.recordOf(healthModels)
            }
            .toMap()

        val request =
            SimpleGraphQLRequest<SyncDataResponse>(
                mutation,
                variables,
                SyncDataResponse::class.java,
                GsonVariablesSerializer()
            )

        // runCatching turns the exception from the error callback into Result.failure instead of
        // throwing.
        return runCatching {
            suspendCancellableCoroutine { cont ->
                Amplify.API.mutate(
                    request,
                    { response ->
                        if (cont.isActive) {
                            // The isActive checks stop a resume after the caller has cancelled the
                            // coroutine.
                            cont.resume(response)
                        }
                    },
                    {
                        if (cont.isActive) {
                            cont.resumeWithException(it)
                            cont.cancel()
                        }
                    }
                )
            }
        }
    }

    /**
     * Counts of 0 or 1 return true; from the second recorded denial on it returns false until
     * resetPermissions runs.
     */
    fun shouldAskForPermissions(): Boolean =
        securePreferences.read(HEALTH_PERMISSIONS_DENIED_KEY, 0) < 2


    fun permissionsDenied() {
        appIoCoroutineScope.launch {
            val denials = securePreferences.read(HEALTH_PERMISSIONS_DENIED_KEY, 0)
            securePreferences.write(HEALTH_PERMISSIONS_DENIED_KEY, denials + 1)
        }
    }

    fun resetPermissions() {
        appIoCoroutineScope.launch {
            securePreferences.write(HEALTH_PERMISSIONS_DENIED_KEY, 0)
        }
    }
}
