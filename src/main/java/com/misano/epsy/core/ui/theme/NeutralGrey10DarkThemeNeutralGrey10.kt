/*
 * Wraps DarkColours.neutralGrey10 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey10DarkThemeNeutralGrey10 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 10",
    colorKDoc = "",
    color = DarkColours.neutralGrey10,
)

fun getNeutralGrey10DarkThemeNeutralGrey10() = neutralGrey10DarkThemeNeutralGrey10
