/*
 * Turns each Preferences snapshot into the stored user list by parsing the JSON string under the
 * data source's key with its Gson, falling back to an empty list.
 */
package com.misano.library.datasource.caregivers

import androidx.datastore.preferences.core.Preferences
import com.amplifyframework.datastore.generated.model.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used in [CaregiversLocalDataSource.availableUsers].
 * Gets the user list from the Preferences.
 */
@Suppress("FunctionName")
internal class AvailableUsersCollector(
    private val downstream: FlowCollector<List<User>>,
    private val localDataSource: CaregiversLocalDataSource,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = downstream.emit(
        value[localDataSource.availableUsersKey].run {
            when (this) {
                // An unset key yields an empty list rather than null.
                null -> emptyList()
                else -> kotlin.runCatching {
                    // A parse exception becomes null through getOrNull, and a null parse result is
                    // also replaced by an empty list.
                    localDataSource.gson.fromJson<List<User>>(
                        this,
                        CaregiverUsersTypeToken().type,
                    ).orEmpty()
                }.getOrNull().orEmpty()
            }
        },
    )
}
