/*
 * Exposes a Preferences DataStore named health_permissions on every Context.
 */
package com.misano.library.datasource.healthdata.permissions

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("health_permissions")
