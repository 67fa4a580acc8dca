package com.misano.library.datasource.caregivers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The name of this preference store.
 * This will be used to load the [DataStore] of [Preferences] instance.
 * Check [dataStore] for more details.
 */
private const val DATASTORE_NAME = "caregivers"

/**
 * This property initializes the [DataStore] of [Preferences] instance;
 * the delegate makes sure that the instance is the same on every invocation.
 */
@Suppress("LocalVariableName", "ClassName")
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATASTORE_NAME)
