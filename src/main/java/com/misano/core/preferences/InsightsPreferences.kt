/*
 * Persists the insights screen settings in the insights DataStore through a flow of the stored day
 * and night times and suspend setters that each overwrite one key. Day and night times are kept as
 * a byte array, while the default card and chart choices are plain strings.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.verification.DayNightDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsightsPreferences(val context: Context) {
    fun dayNightTimeFlow(): Flow<DayNightDomain> {
        // The key is rebuilt on each call from the same name, so reads here and writes in
        // updateDayNightTime address the same entry.
        val dayNightTimeKey = byteArrayPreferencesKey("day_night_time")
        // The flow is cold, so reading starts only when a caller collects, and it then emits again
        // for each later change to the store.
        return flow {
            // Each stored value is decoded into the day and night start times.
            context.insightsDataStore.data.collect(DayNightTimeFlow(this, dayNightTimeKey))
        }
    }

    suspend fun updateDayNightTime(time: DayNightDomain) {
        val dayNightTimeKey = byteArrayPreferencesKey("day_night_time")
        context.insightsDataStore.edit(InsightsPreferencesUpdateDayNightTime2(dayNightTimeKey, time))
    }

    suspend fun updateDefaultHealthDataType(intDataTypes: String) {
        val key = stringPreferencesKey("default_health_data_type")
        context.insightsDataStore.edit { pref ->
            pref[key] = intDataTypes
        }
    }

    suspend fun updateDefaultTotalsChart(chartType: String, intDataTypes: String) {
        // There is one entry per chart type: chartType "seizures" gives the key
        // "default_totals_chart_seizures".
        val key = stringPreferencesKey("default_totals_chart_" + chartType)
        context.insightsDataStore.edit { pref ->
            pref[key] = intDataTypes
        }
    }

    suspend fun updateDefaultSeizureDetailCard(name: String) {
        val key = stringPreferencesKey("default_seizure_detail_card")
        context.insightsDataStore.edit { pref ->
            pref[key] = name
        }
    }

    suspend fun updateDefaultSideEffectCauseCard(name: String) {
        val key = stringPreferencesKey("default_side_effect_cause_card")
        context.insightsDataStore.edit { pref ->
            pref[key] = name
        }
    }

    suspend fun updateDefaultMenstruationLinesCard(name: String) {
        val key = stringPreferencesKey("default_menstruation_lines_card")
        context.insightsDataStore.edit { pref ->
            pref[key] = name
        }
    }
}
