/*
 * Exposes the dark theme's primaryEpsyPink20 colour as a Showkase browser entry in the "Dark
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPink20DarkThemePrimaryEpsyPink20 = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink 20",
    colorGroup = "Dark Theme",
    colorKDoc = "",
    color = DarkColours.primaryEpsyPink20,
)
