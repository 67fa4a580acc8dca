/*
 * Sets a string preference to the given health data type, replacing any earlier value; being
 * private, it is usable only within this file.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class InsightsPreferencesUpdateDefaultHealthDataType2(
    private val key: Preferences.Key<String>, private val dataType: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = dataType
    }
}
