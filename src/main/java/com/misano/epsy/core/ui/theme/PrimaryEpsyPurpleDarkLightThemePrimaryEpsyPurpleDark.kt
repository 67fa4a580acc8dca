/*
 * Exposes the light scheme's primaryEpsyPurpleDark colour in the Showkase browser under "Light
 * Theme"; its description tells viewers that the token belongs to dark mode and points them to the
 * normal purple.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val primaryEpsyPurpleDarkLightThemePrimaryEpsyPurpleDark = ShowkaseBrowserColor(
    colorName = "Primary Epsy Purple Dark",
    colorGroup = "Light Theme",
    colorKDoc = "Unique to dark mode only. For light mode just show the normal primary epsy purple.",
    color = LightColours.primaryEpsyPurpleDark,
)
