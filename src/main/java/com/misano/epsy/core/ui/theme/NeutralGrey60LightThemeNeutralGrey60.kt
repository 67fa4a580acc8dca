/*
 * Wraps LightColours.neutralGrey60 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey60LightThemeNeutralGrey60 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 60",
    colorKDoc = "",
    color = LightColours.neutralGrey60,
)

fun getNeutralGrey60LightThemeNeutralGrey60() = neutralGrey60LightThemeNeutralGrey60
