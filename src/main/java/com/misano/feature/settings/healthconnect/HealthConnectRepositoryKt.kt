/*
 * Preference keys for the permission denial count and the last sync time.
 */
package com.misano.feature.settings.healthconnect

internal const val HEALTH_PERMISSIONS_DENIED_KEY = "HealthPermissionsDenied"
internal const val LAST_HEALTH_SYNC_KEY = "LastHealthSync"
