/*
 * Gives every Context the same Preferences DataStore, backed by the timeline_settings file.
 */
package com.misano.feature.timeline.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Kept top-level so all callers share one instance.
 */
private val dataStoreDelegate = preferencesDataStore(name = "timeline_settings")
val Context.timelineDataStore: DataStore<Preferences> by dataStoreDelegate
