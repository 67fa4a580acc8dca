package com.misano.feature.insights.insights.ui

/**
 * A tap on an insight's "more insights" tip. The view model has no branch for it, so it changes
 * nothing.
 */
object GenericInsightClick : InsightsEvent
