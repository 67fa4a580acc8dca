package com.misano.core.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

// Stores the value as its JSON form under the given string key.
internal fun <T> MutablePreferences.writeObject(key: Preferences.Key<String>, value: T) {
    // A null value is written as the JSON text "null" rather than removing the key.
    val jsonData = Gson().toJson(value)
    set(key, jsonData)
}

internal fun MutablePreferences.write(key: Preferences.Key<Boolean>, value: Boolean) {
    set(key, value)
}

internal fun MutablePreferences.write(key: Preferences.Key<Int>, value: Int) {
    set(key, value)
}
