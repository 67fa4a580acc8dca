/*
 * Exposes the light theme's primaryEpsyPink20 colour as a Showkase browser entry in the "Light
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPink20LightThemePrimaryEpsyPink20 = ShowkaseBrowserColor(
    colorName = "Primary Epsy Pink 20",
    colorGroup = "Light Theme",
    colorKDoc = "",
    color = LightColours.primaryEpsyPink20,
)
