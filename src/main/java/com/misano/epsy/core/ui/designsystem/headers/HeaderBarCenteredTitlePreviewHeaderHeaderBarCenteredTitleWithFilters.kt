/*
 * Registers the centered-title-with-filters style of the Header Bar with the Showkase browser,
 * under the Header group.
 */
package com.misano.epsy.core.ui.designsystem.headers

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It shares group and componentName with the other Header Bar entries, so the browser lists it as
 * one more style of that component.
 */
public val HeaderBarCenteredTitlePreviewHeaderHeaderBarCenteredTitleWithFilters:
        ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
            "com.misano.epsy.core.ui.designsystem.headers_HeaderBarCenteredTitlePreview_null_Header_HeaderBar_0_CenteredTitleWithFilters",
    group = "Header",
    componentName = "Header Bar",
    componentKDoc = "",
    component =
            { HeaderBarCenteredTitlePreview() },
    styleName = "Centered Title With Filters",
    isDefaultStyle = false
)
