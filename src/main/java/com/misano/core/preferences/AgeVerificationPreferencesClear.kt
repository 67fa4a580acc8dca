/*
 * Empties the whole mutable preferences set, not only age verification keys.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearAgeVerificationPreferences() {
    clear()
}
