/*
 * Wraps DarkColours.neutralGrey40 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey40DarkThemeNeutralGrey40 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 40",
    colorKDoc = "",
    color = DarkColours.neutralGrey40,
)

fun getNeutralGrey40DarkThemeNeutralGrey40() = neutralGrey40DarkThemeNeutralGrey40
