/*
 * Keeps a count of denied health permission requests in the health_permissions DataStore. On first
 * read, it moves an older value from SecurePreferences into the DataStore, then returns a flow of
 * that key.
 */
package com.misano.library.datasource.healthdata.permissions

import android.content.Context

import androidx.datastore.preferences.core.intPreferencesKey

import com.misano.core.preferences.PreferencesMappingFlow
import com.misano.core.preferences.SecurePreferences
import com.misano.core.preferences.writeInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class HealthPermissionsLocalDataSource(
    private val context: Context,
    private val preferences: SecurePreferences
) {
    private val deniedCountKey = intPreferencesKey("HealthPermissionsDenied")

    private var migrated = false

    private suspend fun runMigration() {
        if (!migrated) {
            // Migrate from shared preferences
            val prefs = preferences.prefs
            if (prefs.contains("HealthPermissionsDenied") && !migrated) {
                val temp = prefs.getInt("HealthPermissionsDenied", 0)
                // The value is written to the DataStore before it is removed from the old
                // preferences, so a failed write leaves it in place.
                setDeniedCount(temp)
                preferences.remove("HealthPermissionsDenied")
            }
            migrated = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun healthPermissionDeniedCount(): Flow<Int> {
        // Blocks the calling thread until migration finishes, so the returned flow reads the
        // migrated value.
        runBlocking {
            runMigration()
        }
        return PreferencesMappingFlow(context.dataStore.data, deniedCountKey, 1) as Flow<Int>
    }

    suspend fun setDeniedCount(count: Int) {
        context.dataStore.writeInt(deniedCountKey, count)
    }
}
