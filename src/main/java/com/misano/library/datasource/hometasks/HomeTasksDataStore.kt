package com.misano.library.datasource.hometasks

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keep one top-level delegate: two DataStores on one file fail at runtime.
 */
internal val Context.dataStore by preferencesDataStore(name = "home_tasks")
