package com.misano.feature.home.core

/**
 * What the insights card on the home screen shows: a local insight, the empty call to action, or
 * a placeholder while the report loads.
 */
sealed interface InsightsState

/** The insights report has not arrived yet. */
object InsightsLoading : InsightsState, HomeMarker

/** There is no event to build an insight from. */
object InsightsEmpty : InsightsState
