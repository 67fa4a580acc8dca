/*
 * Wraps DarkColours.neutralGrey20 in a Showkase colour under "Dark Theme"; the getter hands back
 * this one shared instance.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

private val neutralGrey20DarkThemeNeutralGrey20 = ShowkaseBrowserColor(
    colorGroup = "Dark Theme",
    colorName = "Neutral Grey 20",
    colorKDoc = "",
    color = DarkColours.neutralGrey20,
)

fun getNeutralGrey20DarkThemeNeutralGrey20() = neutralGrey20DarkThemeNeutralGrey20
