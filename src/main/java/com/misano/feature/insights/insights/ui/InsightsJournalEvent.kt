package com.misano.feature.insights.insights.ui

/**
 * Sent once the report has been shared; tracked, then the sharing sheet is handled.
 */
data object InsightsJournalEvent : InsightsEvent
