/*
 * Wraps LightColours.neutralGrey70 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey70LightThemeNeutralGrey70 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 70",
    colorKDoc = "",
    color = LightColours.neutralGrey70,
)

fun getNeutralGrey70LightThemeNeutralGrey70() = neutralGrey70LightThemeNeutralGrey70
