/*
 * Exposes the light semantic onDarkContent colour as a Showkase browser entry under "Semantic
 * Light Theme", without a description.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

val onDarkContentSemanticLightThemeOndarkcontent = ShowkaseBrowserColor(
    colorName = "On dark content",
    colorGroup = "Semantic Light Theme",
    colorKDoc = "",
    color = LightSemanticColours.onDarkContent,
)
