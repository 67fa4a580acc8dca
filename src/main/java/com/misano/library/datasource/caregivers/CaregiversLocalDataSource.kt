package com.misano.library.datasource.caregivers

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.amplifyframework.datastore.generated.model.User
import com.misano.core.preferences.SecurePreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Describes interactions with the local data source.
 */
class CaregiversLocalDataSource(
    private val context: Context,
    private val preferences: SecurePreferences,
) {
    val activeUserIdKey = stringPreferencesKey("activeUserId")
    /**
     * Key names are stored on disk; renaming either one orphans data already saved.
     */
    val availableUsersKey = stringPreferencesKey("key_available_users")

    val gson = Gson()

    /**
     * Held only in memory, so each new instance re-checks the legacy preferences.
     */
    private var migrated = false

    private suspend fun runMigration() {
        if (migrated)
            return

        // migrate the activeUserId into the DataStore
        // if it is not migrated
        if (preferences.prefs.contains("activeUserId") && !migrated) {
            // move it to the dataStore
            // then remove from the preferences
            preferences.getValue("activeUserId", String::class.java, null)?.let { userId ->
                updateActiveUserId(userId)
            }
            // Removed even when the stored value was null, so this key is never migrated twice.
            preferences.remove("activeUserId")
        }
        // same for the available user list
        if (preferences.prefs.contains("key_available_users") && !migrated) {
            // Unparseable legacy JSON counts as no users and is deleted instead of failing the
            // migration.
            val userList = runCatching {
                preferences.getValue("key_available_users", String::class.java, null)
                    ?.let { data -> gson.fromJson<List<User>>(data, CaregiverUserListTypeToken().type) }
                    .orEmpty()
            }.getOrDefault(emptyList())

            // if there were actual users in the saved preferences
            // move it to the new preferences
            // otherwise just remove it
            if (userList.isNotEmpty()) {
                updateAvailableUsers(userList)
            }
            preferences.remove("key_available_users")
        }
        // Set only after both keys are handled; if an edit above throws, it stays false and the
        // next call retries.
        migrated = true
    }

    /**
     * The stored active user id; null when none was ever selected or after clear.
     */
    fun activeUserId(): Flow<String?> = flow {
        runMigration()
        context.dataStore.data.collect(PreferenceActiveUserIdCollector(this, this@CaregiversLocalDataSource))
    }

    fun availableUsers(): Flow<List<User>> = flow {
        runMigration()
        context.dataStore.data.collect(AvailableUsersCollector(this, this@CaregiversLocalDataSource))
    }

    suspend fun availableUserCount(): Int = availableUsers().first().size

    suspend fun selectActiveUser(userId: String) = updateActiveUserId(userId)

    suspend fun updateActiveUserId(userId: String) {
        context.dataStore.edit { it[activeUserIdKey] = userId }
    }

    suspend fun updateAvailableUsers(users: List<User>) {
        context.dataStore.edit {
            // The whole list is stored as one JSON string, replacing any previous value.
            val newAvailableUsers = gson.toJson(users)
            it[availableUsersKey] = newAvailableUsers
        }
    }

    /**
     * Removes every entry in this DataStore, not only the two keys used here.
     */
    suspend fun clear() = context.dataStore.edit { it.clear() }
}
