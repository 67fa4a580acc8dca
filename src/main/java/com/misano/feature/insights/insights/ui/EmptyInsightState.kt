package com.misano.feature.insights.insights.ui

/**
 * The state of an insight type with nothing logged yet. One object stands for every type's empty
 * state, so it is each of the per-type state types LoadedInsightsState holds.
 */
object EmptyInsightState :
    InsightsDialogAction,
    InsightsFilter,
    InsightsNavigation,
    InsightsDataSource,
    InsightsDetailsRoute,
    InsightsCardAction,
    InsightsListener,
    InsightsScreenAction {
    override fun toString(): String = "Empty"
}
