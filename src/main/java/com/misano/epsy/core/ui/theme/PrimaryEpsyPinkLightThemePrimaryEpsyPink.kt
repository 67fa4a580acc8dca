/*
 * Exposes the light theme's primaryEpsyPink colour as a Showkase browser entry in the "Light
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPinkLightThemePrimaryEpsyPink = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink",
    colorGroup = "Light Theme",
    colorKDoc = "",
    color = LightColours.primaryEpsyPink,
)
