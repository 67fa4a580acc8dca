/*
 * Registers ReportCardDirectionNeutralPreview as a Showkase browser entry under the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It shares its group and component name with the other Report Card entries, so the browser groups
 * them as one component and shows this as the Direction Neutral style.
 */
val ReportCardDirectionNeutralPreviewCardReportCardDirectionNeutral = ShowkaseBrowserComponent(
            componentKey = "com.misano.epsy.core.ui.designsystem.cards_ReportCardDirectionNeutralPreview_null_Card_ReportCard_0_DirectionNeutral",
            group = "Card",
            componentName = "Report Card",
            componentKDoc = "",
            component = { ReportCardDirectionNeutralPreview() },
            styleName = "Direction Neutral",
            isDefaultStyle = false,
    )
