/*
 * Wraps LightColours.neutralWhite in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralWhiteLightThemeNeutralWhite = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral White",
    colorKDoc = "",
    color = LightColours.neutralWhite,
)

fun getNeutralWhiteLightThemeNeutralWhite() = neutralWhiteLightThemeNeutralWhite
