/*
 * Exposes the dark theme's primaryEpsyPurple colour as a Showkase browser entry in the "Dark
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPurpleDarkThemePrimaryEpsyPurple = ShowkaseBrowserColor(
    colorName = "Primary Epsy Purple",
    colorGroup = "Dark Theme",
    colorKDoc = "",
    color = DarkColours.primaryEpsyPurple,
)
