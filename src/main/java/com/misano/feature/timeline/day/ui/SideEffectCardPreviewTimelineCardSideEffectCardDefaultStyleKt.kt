package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SideEffectCardPreviewTimelineCardSideEffectCardDefaultStyle =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_SideEffectCardPreview_null_TimelineCard_SideEffectCard_0_DefaultStyle", group = "TimelineCard", componentName = "SideEffect Card", componentKDoc = "", component = @Composable { SideEffectCardPreview() }, styleName = "Default Style", isDefaultStyle = true)
