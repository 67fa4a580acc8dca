/*
 * Holds the details card's float lists keyed by chart day, together with the legend labels, the
 * headline and the card type selector text.
 */
package com.misano.feature.insights.insights.ui

import chartdata.ChartDay
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

data class DetailsCardState (
    val data: ImmutableMap<ChartDay, List<Float>>,
    val legendData: ImmutableList<String>,
    val headline: String,
    val cardTypeSelector: String
)
