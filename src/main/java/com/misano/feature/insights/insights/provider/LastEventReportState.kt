package com.misano.feature.insights.insights.provider

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.ReportCardState

// Report card state together with the insight type and time of its last event
internal data class LastEventReportState(
    val state: ReportCardState,
    val targetInsightsType: InsightType,
    val topHeading: String,
    val eventAt: Temporal.DateTime,
)
