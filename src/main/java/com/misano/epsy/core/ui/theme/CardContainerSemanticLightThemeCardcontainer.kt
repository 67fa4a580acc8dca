/*
 * Wraps LightSemanticColours.cardContainer as a Showkase browser colour entry named Card container
 * in the Semantic Light Theme group, mirroring the dark entry.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val cardContainerSemanticLightThemeCardcontainer: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Semantic Light Theme",
        "Card container",
        "",
        LightSemanticColours.cardContainer
    )
