/*
 * Wraps DarkColours.neutralGrey30 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey30DarkThemeNeutralGrey30 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 30",
    colorKDoc = "",
    color = DarkColours.neutralGrey30,
)

fun getNeutralGrey30DarkThemeNeutralGrey30() = neutralGrey30DarkThemeNeutralGrey30
