/*
 * Persists one age verification state as a Gson JSON string under a single key in the age
 * verification DataStore. update serializes it through writeObject, readState takes one snapshot
 * with first() and decodes it, and clear empties the whole file.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.verification.AgeVerificationPersistentState

/**
 * Handles persistence for age verification update state
 */
class AgeVerificationStore(
    private val context: Context,
) {
    private val ageVerificationKey = stringPreferencesKey("AgeVerificationStateKey")

    suspend fun update(state: AgeVerificationPersistentState) = context.ageVerificationDataStore.writeObject(
        key = ageVerificationKey,
        value = state,
    )

    @Suppress("TooGenericExceptionCaught")
    suspend fun readState(): AgeVerificationPersistentState? {
        val dataStore = context.ageVerificationDataStore
        // The anonymous TypeToken subclass keeps the full type at runtime so Gson can rebuild the
        // object from its JSON.
        val type: Type = object : TypeToken<AgeVerificationPersistentState>() {}.type
        // Decodes the stored JSON; missing or unreadable state yields null
        return dataStore.data.map { preferences ->
            preferences[ageVerificationKey]?.let { json ->
                try {
                    Gson().fromJson<AgeVerificationPersistentState>(json, type)
                } catch (ex: Throwable) {
                    null
                }
            }
        }.first()
    }

    suspend fun clear() {
        // Removes every key in this DataStore file, not only the age verification key.
        context.ageVerificationDataStore.edit { it.clear() }
    }
}
