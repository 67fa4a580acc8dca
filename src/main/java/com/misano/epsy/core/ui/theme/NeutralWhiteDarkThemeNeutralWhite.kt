/*
 * Wraps DarkColours.neutralWhite in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralWhiteDarkThemeNeutralWhite = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral White",
    colorKDoc = "",
    color = DarkColours.neutralWhite,
)

fun getNeutralWhiteDarkThemeNeutralWhite() = neutralWhiteDarkThemeNeutralWhite
