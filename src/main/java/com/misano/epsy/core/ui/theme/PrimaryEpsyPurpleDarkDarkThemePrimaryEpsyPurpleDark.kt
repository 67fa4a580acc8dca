/*
 * Exposes the dark theme's primaryEpsyPurpleDark colour in the Showkase browser under "Dark
 * Theme", with a description marking it as dark-mode only.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPurpleDarkDarkThemePrimaryEpsyPurpleDark = ShowkaseBrowserColor(
    colorName = "Primary Epsy Purple Dark",
    colorGroup = "Dark Theme",
    colorKDoc = "Unique to dark mode only.",
    color = DarkColours.primaryEpsyPurpleDark,
)
