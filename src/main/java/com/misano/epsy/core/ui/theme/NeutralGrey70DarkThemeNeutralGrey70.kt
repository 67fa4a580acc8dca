/*
 * Wraps DarkColours.neutralGrey70 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey70DarkThemeNeutralGrey70 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 70",
    colorKDoc = "",
    color = DarkColours.neutralGrey70,
)

fun getNeutralGrey70DarkThemeNeutralGrey70() = neutralGrey70DarkThemeNeutralGrey70
