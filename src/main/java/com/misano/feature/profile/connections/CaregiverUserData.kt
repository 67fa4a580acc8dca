/*
 * Caregiver's name and initials image, built by ConnectionsViewModel when ScreenLoaded is handled.
 */
package com.misano.feature.profile.connections

import com.misano.epsy.core.ui.components.ImageText

internal data class CaregiverUserData(
    val name: String,
    val imageData: ImageText,
)
