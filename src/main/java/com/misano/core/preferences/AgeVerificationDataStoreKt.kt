package com.misano.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Datastore for App Age Verification info
 */
val Context.ageVerificationDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "age_verification_file",
)
