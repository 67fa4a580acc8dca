/*
 * Registers ReportCardDirectionUpPreview as a Showkase browser entry under the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is false because the Default Style entry is the one flagged as default, and the
 * component lambda renders the preview when the entry is opened.
 */
val ReportCardDirectionUpPreviewCardReportCardDirectionUp = ShowkaseBrowserComponent(
            componentKey = "com.misano.epsy.core.ui.designsystem.cards_ReportCardDirectionUpPreview_null_Card_ReportCard_0_DirectionUp",
            group = "Card",
            componentName = "Report Card",
            componentKDoc = "",
            component = { ReportCardDirectionUpPreview() },
            styleName = "Direction Up",
            isDefaultStyle = false,
    )
