/*
 * Wraps DarkSemanticColours.cardContainer, which resolves to DarkColours.neutralGrey60, as a
 * Showkase browser colour entry named Card container in the Semantic Dark Theme group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val cardContainerSemanticDarkThemeCardcontainer: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Semantic Dark Theme",
        "Card container",
        "",
        DarkSemanticColours.cardContainer
    )
