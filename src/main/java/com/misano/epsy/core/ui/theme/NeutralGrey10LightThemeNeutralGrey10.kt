/*
 * Wraps LightColours.neutralGrey10 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey10LightThemeNeutralGrey10 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 10",
    colorKDoc = "",
    color = LightColours.neutralGrey10,
)

fun getNeutralGrey10LightThemeNeutralGrey10() = neutralGrey10LightThemeNeutralGrey10
