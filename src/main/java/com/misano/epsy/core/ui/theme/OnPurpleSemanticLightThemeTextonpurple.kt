/*
 * Exposes the light semantic onPurple colour to Showkase, labelled "Text on purple" rather than
 * the dark entry's "On purple".
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val onPurpleSemanticLightThemeTextonpurple = ShowkaseBrowserColor(
    colorName = "Text on purple",
    colorGroup = "Semantic Light Theme",
    colorKDoc = "",
    color = LightSemanticColours.onPurple,
)
