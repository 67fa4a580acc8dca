/*
 * Exposes the dark theme's primaryEpsyPink colour as a Showkase browser entry in the "Dark Theme"
 * group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPinkDarkThemePrimaryEpsyPink = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink",
    colorGroup = "Dark Theme",
    colorKDoc = "",
    color = DarkColours.primaryEpsyPink,
)
