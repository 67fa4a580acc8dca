/*
 * Wraps LightColours.neutralGrey40 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey40LightThemeNeutralGrey40 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 40",
    colorKDoc = "",
    color = LightColours.neutralGrey40,
)

fun getNeutralGrey40LightThemeNeutralGrey40() = neutralGrey40LightThemeNeutralGrey40
