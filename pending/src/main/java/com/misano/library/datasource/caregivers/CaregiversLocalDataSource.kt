package com.misano.library.datasource.caregivers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.amplifyframework.datastore.generated.model.User
import com.google.gson.Gson

internal class CaregiversLocalDataSource(
    private val context: Context,
    private val preferences: DataStore<Preferences>,
    private val activeUserIdKey: Preferences.Key<String>,
    private val availableUsersKey: Preferences.Key<String>,
    private val gson: Gson,
) {
    /**
     * Removes every entry in this DataStore, not only the two keys used here.
     */
    suspend fun clear() {
        preferences.edit { it.clear() }
    }

    suspend fun updateActiveUserId(userId: String) {
        preferences.edit { it[activeUserIdKey] = userId }
    }

    suspend fun updateAvailableUsers(users: List<User>) {
        preferences.edit {
            // The whole list is stored as one JSON string, replacing any previous value.
            val newAvailableUsers = gson.toJson(users)
            it[availableUsersKey] = newAvailableUsers
        }
    }
}
