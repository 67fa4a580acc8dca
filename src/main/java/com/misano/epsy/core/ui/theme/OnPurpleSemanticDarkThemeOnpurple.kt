/*
 * Exposes the dark semantic onPurple colour to the Showkase browser, named "On purple" in
 * "Semantic Dark Theme".
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val onPurpleSemanticDarkThemeOnpurple = ShowkaseBrowserColor(
    colorName = "On purple",
    colorGroup = "Semantic Dark Theme",
    colorKDoc = "",
    color = DarkSemanticColours.onPurple,
)
