/*
 * Registers HeaderBarDefaultPreview as the default style of the Header Bar component in the
 * Showkase browser.
 */
package com.misano.epsy.core.ui.designsystem.headers

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Among the Header Bar entries shown here, only this one sets isDefaultStyle true, so the browser
 * opens this style first.
 */
public val HeaderBarDefaultPreviewHeaderHeaderBarDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.headers_HeaderBarDefaultPreview_null_Header_HeaderBar_0_DefaultStyle",
        group = "Header",
        componentName = "Header Bar",
        componentKDoc = "",
        component =
        { HeaderBarDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true
    )
