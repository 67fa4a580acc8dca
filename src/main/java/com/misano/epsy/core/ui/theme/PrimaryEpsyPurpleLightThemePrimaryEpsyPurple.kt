/*
 * Exposes the light theme's primaryEpsyPurple colour as a Showkase browser entry in the "Light
 * Theme" group, undescribed.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPurpleLightThemePrimaryEpsyPurple = ShowkaseBrowserColor(
    colorName = "Primary Epsy Purple",
    colorGroup = "Light Theme",
    colorKDoc = "",
    color = LightColours.primaryEpsyPurple,
)
