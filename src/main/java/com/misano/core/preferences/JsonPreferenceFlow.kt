package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Preferences] Flow collector, decodes the JSON stored under [key]
 * into a list, and falls back to [defaultValue] when it is missing or unreadable.
 */
class JsonPreferenceFlow<T>(
    private val downstream: FlowCollector<List<T>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: List<T>,
    private val type: Type,
) : FlowCollector<Preferences> {
    /**
     * Catching Throwable means a bad stored value emits the default rather than failing
     * collection.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun emit(value: Preferences) {
        // Falls back to defaultValue when the key is unset, the JSON is malformed, or it decodes
        // to null.
        val preferredItems: List<T> = value[key]?.let {
            try {
                Gson().fromJson<List<T>>(it, type)
            } catch (ex: Throwable) {
                null
            } ?: defaultValue
        } ?: run {
            defaultValue
        }

        downstream.emit(value = preferredItems)
    }
}
