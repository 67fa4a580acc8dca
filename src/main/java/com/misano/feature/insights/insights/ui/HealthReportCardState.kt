/*
 * Text for a report card, where only the last-event title may be null.
 */
package com.misano.feature.insights.insights.ui

data class HealthReportCardState(
    val lastEventTitle: String?,
    val lastEvent: String,
    val dataString: String
)
