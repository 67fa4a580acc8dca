/*
 * Turns each preferences snapshot into a user by parsing the JSON string under the given key with
 * the shared Gson and emitting it downstream.
 */
package com.misano.library.datasource.user.local

import androidx.datastore.preferences.core.Preferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.FlowCollector

class UserMapCollector(
    private val downstream: FlowCollector<UserV2?>,
    private val key: Preferences.Key<String>,
    private val userPreferences: UserPreferences,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits null rather than skipping the snapshot.
        downstream.emit(
            value[key]?.let { stringObject ->
                userPreferences.gson.fromJson(stringObject, UserV2::class.java)
            },
        )
    }
}
