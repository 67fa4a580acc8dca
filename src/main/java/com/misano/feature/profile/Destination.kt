/*
 * Route name constants for the profile section's screens.
 */
package com.misano.feature.profile

object Destination {
    const val Profile = "Profile"
    const val Personal = "Personal"
    const val Interests = "Interests"
    const val Connections = "Connections"
    const val Logging = "Logging"
}
