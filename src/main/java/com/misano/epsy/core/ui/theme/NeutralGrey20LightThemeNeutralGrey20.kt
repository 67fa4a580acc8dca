/*
 * Wraps LightColours.neutralGrey20 in a Showkase colour under "Light Theme"; the getter hands back
 * this one shared instance each call.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey20LightThemeNeutralGrey20 = ShowkaseBrowserColor(
    colorGroup = "Light Theme",
    colorName = "Neutral Grey 20",
    colorKDoc = "",
    color = LightColours.neutralGrey20,
)

fun getNeutralGrey20LightThemeNeutralGrey20() = neutralGrey20LightThemeNeutralGrey20
