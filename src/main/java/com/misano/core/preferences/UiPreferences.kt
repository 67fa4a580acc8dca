/*
 * Exposes the bright-colors switch from the UI DataStore as a flow that emits false until it is
 * set, along with a suspend setter.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UiPreferences(private val context: Context) {
    /**
     * The key is public so UseBrightColorsCollector reads the same key that the setter writes.
     */
    val useBrightColorsKey = booleanPreferencesKey("use_bright_colors")

    val useBrightColors: Flow<Boolean> = flow {
        context.uiDataStore.data.collect(
            UseBrightColorsCollector(
                collector = this,
                preferences = this@UiPreferences
            )
        )
    }

    suspend fun setUseBrightColors(useBrightColors: Boolean) {
        context.uiDataStore.edit { pref ->
            pref[useBrightColorsKey] = useBrightColors
        }
    }
}
