@file:JvmName("HealthConnectSetupFragmentKt")

package com.misano.epsy.ui.profile.healthconnect

/**
 * Intent action that opens the system Health Connect settings screen.
 */
const val HEALTH_CONNECT_SETTINGS_ACTION = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
