/*
 * Keeps two tutorial flags in a private SharedPreferences file. Each getter reads its key on
 * access and defaults to false, and each setter applies the change asynchronously.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.core.content.edit

/**
 * Tutorial preference store with methods to access tutorial related settings.
 */
class TutorialPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(TUTORIALS_FILE, Context.MODE_PRIVATE)

    var sharingVisited: Boolean
        get() = preferences.getBoolean(SHARING_VISITED, false)
        set(value) = preferences.edit { putBoolean(SHARING_VISITED, value) }

    var hasBeenInstalled: Boolean
        get() = preferences.getBoolean(INSTALLED_TAG, false)
        set(value) = preferences.edit { putBoolean(INSTALLED_TAG, value) }
}
