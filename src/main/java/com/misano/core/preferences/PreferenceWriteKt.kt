/*
 * Extension writers for a Preferences DataStore, each running one edit transaction; writeObject
 * stores any value as its Gson JSON string.
 */
package com.misano.core.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson

suspend fun DataStore<Preferences>.writeInt(key: Preferences.Key<Int>, value: Int) {
    edit { it[key] = value }
}

suspend fun <T> DataStore<Preferences>.writeObject(key: Preferences.Key<String>, value: T) {
    edit { it[key] = Gson().toJson(value) }
}
