/*
 * Sets a string preference to the given menstruation card type, replacing any earlier value; being
 * private, it is usable only within this file.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class InsightsPreferencesUpdateDefaultMenstruationLinesCard2(
    private val key: Preferences.Key<String>, private val cardType: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = cardType
    }
}
