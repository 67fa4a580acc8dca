/*
 * Gives every Context one shared DataStore of preferences saved under the name
 * "notification_permission".
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

public val Context.dataStore: DataStore<Preferences>
        by preferencesDataStore(name = "notification_permission")
