/*
 * Wraps DarkColours.neutralGrey60 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey60DarkThemeNeutralGrey60 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 60",
    colorKDoc = "",
    color = DarkColours.neutralGrey60,
)

fun getNeutralGrey60DarkThemeNeutralGrey60() = neutralGrey60DarkThemeNeutralGrey60
