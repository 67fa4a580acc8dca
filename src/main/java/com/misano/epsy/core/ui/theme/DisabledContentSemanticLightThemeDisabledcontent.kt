/*
 * Wraps LightSemanticColours.disabledContent as a Showkase browser colour entry named Disabled
 * content in the Semantic Light Theme group, mirroring the dark entry.
 */
package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val disabledContentSemanticLightThemeDisabledcontent: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Semantic Light Theme",
        "Disabled content",
        "",
        LightSemanticColours.disabledContent
    )
