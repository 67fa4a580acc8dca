package com.misano.feature.insights.insights.ui

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableList

/**
 * headline and cardTypeSelector are display strings, while legendData is kept apart from the data
 * map.
 */
data class DetailsCardState (
    val data: ImmutableMap,
    val legendData: ImmutableList,
    val headline: String,
    val cardTypeSelector: String
)
