/*
 * Keeps a JSON-serialized user and a sign-up block flag in the Context's preferences DataStore,
 * and clear() wipes both. Reading user first moves any user held in the older secure preferences
 * under "key_user" into the DataStore, then returns a flow that maps every DataStore snapshot
 * through UserMapCollector. The migrated flag lives only in memory and is set only when an old
 * user was found, so each new instance checks the old store again.
 */
package com.misano.library.datasource.user.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.misano.core.preferences.SecurePreferences
import com.misano.library.datasource.user.models.UserV2
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 *  User Info stored in a data store
 */
class UserPreferences constructor(
    private val context: Context,
    private val preferences: SecurePreferences,
    val gson: Gson,
) {
    private var migrated: Boolean = false

    private val blockSignUpKey get() = booleanPreferencesKey("block_sign_up")

    private val userKey get() = stringPreferencesKey("user_object")

    suspend fun blockSignUp() {
        context.dataStore.edit {preferences ->
            preferences[blockSignUpKey] = true
        }
    }

    suspend fun clear() = context.dataStore.edit {
        it.clear()
    }

    suspend fun isSignUpBlocked(): Boolean {
        val it = context.dataStore.data.first()
        // An absent flag reads as false, so a fresh or cleared store allows sign-up.
        return it[blockSignUpKey] ?: false
    }

    suspend fun updateUser(user: UserV2) {
        context.dataStore.edit { preferences ->
            preferences[userKey] = gson.toJson(user)
        }
    }

    // Runs the migration before handing out the stored user
    val user: Flow<UserV2?>
        get() {
            // This blocks the thread reading the property until the migration write finishes, so
            // the flow's first value already holds the migrated user.
            runBlocking {
                runMigration()
            }
            return flow { context.dataStore.data.collect(UserMapCollector(this, userKey, this@UserPreferences)) }
        }

    // Migration of the user object from the old preferences to the data store

    private suspend fun runMigration() {
        if (migrated.not()) {
            val oldUser = preferences.getValue(key = "key_user", UserV2::class.java, null)

            if (oldUser != null) {
                Timber.d("Migrating user object to DataStore")
                if (migrated.not()) {
                    updateUser(oldUser)

                    // The old copy is removed only after the write returns, so a failed write
                    // leaves it for a later attempt.
                    preferences.remove("key_user")
                }
                migrated = true
            }
        }
    }

}
