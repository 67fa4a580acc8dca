/*
 * Registers ReportCardDefaultPreview as a Showkase browser entry so it appears under the Card
 * group as Report Card.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the four Report Card entries, only this one sets isDefaultStyle to true.
 */
val ReportCardDefaultPreviewCardReportCardDefaultStyle = ShowkaseBrowserComponent(
            componentKey = "com.misano.epsy.core.ui.designsystem.cards_ReportCardDefaultPreview_null_Card_ReportCard_0_DefaultStyle",
            group = "Card",
            componentName = "Report Card",
            componentKDoc = "",
            component = { ReportCardDefaultPreview() },
            styleName = "Default Style",
            isDefaultStyle = true,
    )
