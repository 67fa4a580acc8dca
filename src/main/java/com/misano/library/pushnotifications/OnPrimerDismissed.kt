/*
 * Sets primer dismissed to true in the store's preferences.
 */
package com.misano.library.pushnotifications

internal suspend fun PushTokenStore.onPrimerDismissed() {
    preferences.setPrimerDismissed(true)
}
