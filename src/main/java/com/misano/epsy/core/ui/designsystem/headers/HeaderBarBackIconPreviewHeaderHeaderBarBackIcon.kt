/*
 * Registers the back-icon style of the Header Bar preview with the Showkase browser, filed under
 * the Header group.
 */
package com.misano.epsy.core.ui.designsystem.headers

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Because isDefaultStyle is false, this appears as an extra style beside the Header Bar entry
 * whose isDefaultStyle is true.
 */
public val HeaderBarBackIconPreviewHeaderHeaderBarBackIcon: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
            "com.misano.epsy.core.ui.designsystem.headers_HeaderBarBackIconPreview_null_Header_HeaderBar_0_BackIcon",
    group = "Header",
    componentName = "Header Bar",
    componentKDoc = "",
    component =
            { HeaderBarBackIconPreview() },
    styleName = "Back Icon",
    isDefaultStyle = false
)
