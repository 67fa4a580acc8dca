/*
 * Exposes the light theme's primaryEpsyPink5 colour as a Showkase browser entry in the "Light
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPink5LightThemePrimaryEpsyPink5 = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink 5",
    colorGroup = "Light Theme",
    colorKDoc = "",
    color = LightColours.primaryEpsyPink5,
)
