package com.misano.library.datasource.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Preferences data store that holds the settings.
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
)
