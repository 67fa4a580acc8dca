package com.misano.epsy.ui.widget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stored medication widget state. Renaming a key string loses values already saved under the old
 * name.
 */
val totalDosesKey : Preferences.Key<Int> = intPreferencesKey("totalDoses")
val totalTakenKey : Preferences.Key<Int> = intPreferencesKey("totalTaken")
val nextDoseDueAtKey : Preferences.Key<String> = stringPreferencesKey("nextDoseDueAt")
val nextDoseIdKey : Preferences.Key<String> = stringPreferencesKey("nextDoseId")
val nextDoseIsDueKey : Preferences.Key<Boolean> = booleanPreferencesKey("nextDoseIsDue")
