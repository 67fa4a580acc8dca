/*
 * Wraps LightColours.neutralGrey50 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey50LightThemeNeutralGrey50 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 50",
    colorKDoc = "",
    color = LightColours.neutralGrey50,
)

fun getNeutralGrey50LightThemeNeutralGrey50() = neutralGrey50LightThemeNeutralGrey50
