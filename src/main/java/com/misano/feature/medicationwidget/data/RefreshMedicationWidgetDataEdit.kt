package com.misano.feature.medicationwidget.data

import androidx.datastore.preferences.core.Preferences

// Writes the computed dose summary into a widget's preferences state.
internal fun refreshMedicationWidgetDataEdit(
    totalDoses: Int,
    totalTaken: Int,
    nextDoseDueAt: String,
    nextDoseId: String,
    nextDoseIsDue: Boolean,
): suspend (Preferences) -> Preferences = { preferences ->
    val mutablePreferences = preferences.toMutablePreferences()
    mutablePreferences[WidgetPreferenceKeys.totalDosesKey] = totalDoses
    mutablePreferences[WidgetPreferenceKeys.totalTakenKey] = totalTaken
    mutablePreferences[WidgetPreferenceKeys.nextDoseDueAtKey] = nextDoseDueAt
    mutablePreferences[WidgetPreferenceKeys.nextDoseIdKey] = nextDoseId
    mutablePreferences[WidgetPreferenceKeys.nextDoseIsDueKey] = nextDoseIsDue
    mutablePreferences
}
