/*
 * Wraps DarkSemanticColours.disabledContent, which resolves to DarkColours.neutralGrey20, as a
 * Showkase browser colour entry in the Semantic Dark Theme group.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val disabledContentSemanticDarkThemeDisabledcontent: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Semantic Dark Theme",
        "Disabled content",
        "",
        DarkSemanticColours.disabledContent
    )
