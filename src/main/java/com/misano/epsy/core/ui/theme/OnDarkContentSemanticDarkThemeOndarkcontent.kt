/*
 * Exposes the dark semantic onDarkContent colour as a Showkase browser entry under "Semantic Dark
 * Theme", without a description.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val onDarkContentSemanticDarkThemeOndarkcontent = ShowkaseBrowserColor(
    colorName = "On dark content",
    colorGroup = "Semantic Dark Theme",
    colorKDoc = "",
    color = DarkSemanticColours.onDarkContent,
)
