package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle and styleName here match the defaultStyle = true that SeizureCardPreview is
 * annotated with.
 */
val SeizureCardPreviewTimelineCardSeizureCardDefaultStyle =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_SeizureCardPreview_null_TimelineCard_SeizureCard_0_DefaultStyle", group = "TimelineCard", componentName = "Seizure Card", componentKDoc = "", component = @Composable { SeizureCardPreview() }, styleName = "Default Style", isDefaultStyle = true)
