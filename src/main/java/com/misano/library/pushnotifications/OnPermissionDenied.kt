/*
 * Sets permission denied to true in the store's preferences.
 */
package com.misano.library.pushnotifications

internal suspend fun PushTokenStore.onPermissionDenied() {
    preferences.setPermissionDenied(true)
}
