/*
 * Keeps the task list on the device: runMigration copies a JSON list from SecurePreferences into
 * the home_tasks DataStore under the same key name and then removes it from the preferences, and
 * clear wipes the whole DataStore. The migrated flag lives only in this instance, so each new
 * instance checks the preferences again.
 */
package com.misano.library.datasource.hometasks

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.misano.core.preferences.SecurePreferences
import com.misano.core.preferences.writeObject
import com.misano.library.datasource.hometasks.models.HomeTask
import com.google.gson.Gson

class HomeTasksLocalDataSource(
    internal val context: Context,
    private val preferences: SecurePreferences,
) {

    private var migrated = false
    internal val dataStoreKey = stringPreferencesKey("HomeTasks")
    private val gson = Gson()

    // Moves the task list from the legacy preferences into the DataStore once.
    internal suspend fun runMigration() {
        if (migrated)
            return

        if (dataStoreKey.name in preferences.prefs.all && !migrated) {
            // Malformed or null JSON gives an empty list, so nothing is written, but the old entry
            // is still removed.
            val taskData = runCatching {
                val json = preferences.prefs.getString(dataStoreKey.name, null)
                gson.fromJson<List<HomeTask>>(
                    json,
                    HomeTasksListTypeTokenAlt().type
                ) ?: listOf()
            }.getOrDefault(listOf())


            if (taskData.isNotEmpty())
                context.dataStore.writeObject(dataStoreKey, taskData)

            preferences.remove(dataStoreKey.name)
        }

        migrated = true
    }

    suspend fun clear() {
        context.dataStore.edit {
            it.clear()
        }
    }
}
