package com.misano.feature.insights.insights.ui

import app.collections.DataMap
import app.collections.DataPoints

/**
 * headline and cardTypeSelector are display strings, while legendData is kept apart from the data
 * map.
 */
data class DetailsCardState (
    val data: DataMap,
    val legendData: DataPoints,
    val headline: String,
    val cardTypeSelector: String
)
