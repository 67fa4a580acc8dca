/*
 * Registers ReportCardDirectionDownPreview as a Showkase browser entry under the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins the package, the preview function, the group, the component name and the style
 * name, so it stays distinct from the other Report Card styles.
 */
val ReportCardDirectionDownPreviewCardReportCardDirectionDown = ShowkaseBrowserComponent(
            componentKey = "com.misano.epsy.core.ui.designsystem.cards_ReportCardDirectionDownPreview_null_Card_ReportCard_0_DirectionDown",
            group = "Card",
            componentName = "Report Card",
            componentKDoc = "",
            component = { ReportCardDirectionDownPreview() },
            styleName = "Direction Down",
            isDefaultStyle = false,
    )
