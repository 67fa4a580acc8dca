/*
 * Declares the single preferences DataStore named user_settings, reached from any Context.
 */
package com.misano.library.datasource.user.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("user_settings")
