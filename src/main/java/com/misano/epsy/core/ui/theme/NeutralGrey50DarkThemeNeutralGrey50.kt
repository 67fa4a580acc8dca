/*
 * Wraps DarkColours.neutralGrey50 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey50DarkThemeNeutralGrey50 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 50",
    colorKDoc = "",
    color = DarkColours.neutralGrey50,
)

fun getNeutralGrey50DarkThemeNeutralGrey50() = neutralGrey50DarkThemeNeutralGrey50
