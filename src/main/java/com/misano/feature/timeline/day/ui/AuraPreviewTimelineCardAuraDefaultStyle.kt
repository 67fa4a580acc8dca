/*
 * Lists the aura preview in the Showkase component browser, under the "TimelineCard" group as
 * "Aura", and marks it as that component's default style.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val AuraPreviewTimelineCardAuraDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.feature.timeline.day.ui_AuraPreview_null_TimelineCard_Aura_0_DefaultStyle",
        group = "TimelineCard",
        componentName = "Aura",
        componentKDoc = "",
        component = @Composable { AuraPreview() },
        styleName = "Default Style",
        isDefaultStyle = true
    )
