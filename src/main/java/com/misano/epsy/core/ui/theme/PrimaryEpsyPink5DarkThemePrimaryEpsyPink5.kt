/*
 * Exposes the dark theme's primaryEpsyPink5 colour as a Showkase browser entry in the "Dark Theme"
 * group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPink5DarkThemePrimaryEpsyPink5 = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink 5",
    colorGroup = "Dark Theme",
    colorKDoc = "",
    color = DarkColours.primaryEpsyPink5,
)
