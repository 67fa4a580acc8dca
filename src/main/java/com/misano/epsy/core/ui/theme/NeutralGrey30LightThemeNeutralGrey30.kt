/*
 * Wraps LightColours.neutralGrey30 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey30LightThemeNeutralGrey30 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 30",
    colorKDoc = "",
    color = LightColours.neutralGrey30,
)

fun getNeutralGrey30LightThemeNeutralGrey30() = neutralGrey30LightThemeNeutralGrey30
