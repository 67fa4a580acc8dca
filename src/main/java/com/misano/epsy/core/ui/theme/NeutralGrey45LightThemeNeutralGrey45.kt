/*
 * Wraps LightColours.neutralGrey45 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey45LightThemeNeutralGrey45 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 45",
    colorKDoc = "",
    color = LightColours.neutralGrey45,
)

fun getNeutralGrey45LightThemeNeutralGrey45() = neutralGrey45LightThemeNeutralGrey45
