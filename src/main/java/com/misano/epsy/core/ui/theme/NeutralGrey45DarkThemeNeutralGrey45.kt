/*
 * Wraps DarkColours.neutralGrey45 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey45DarkThemeNeutralGrey45 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 45",
    colorKDoc = "",
    color = DarkColours.neutralGrey45,
)

fun getNeutralGrey45DarkThemeNeutralGrey45() = neutralGrey45DarkThemeNeutralGrey45
