package com.misano.library.datasource.hometasks

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The "home_tasks" store that keeps the task list; one store per process for this file name.
 */
internal val Context.dataStore by preferencesDataStore("home_tasks")
