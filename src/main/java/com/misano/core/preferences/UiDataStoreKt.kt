/*
 * Gives every Context one shared DataStore of preferences saved under the name "ui_settings".
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

public val Context.uiDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "ui_settings")
